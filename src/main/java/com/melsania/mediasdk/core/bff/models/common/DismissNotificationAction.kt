/*
 * Action carrying the Long id of the notification to dismiss.
 */
package com.melsania.mediasdk.core.bff.models.common

data class DismissNotificationAction(val notificationId: Long) : BffAction()
