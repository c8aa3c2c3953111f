/*
 * BffAction holding only a widget id string; equal when ids match.
 */
package com.melsania.mediasdk.core.bff.models.common

data class WidgetNavigationAction(val widgetId: String): BffAction()
