/*
 * A BffAction that carries the widget URL used for a local notification.
 */
package com.melsania.mediasdk.core.bff.models.common

data class TriggerLocalNotificationAction(
    val widgetUrl: String,
) : BffAction()
