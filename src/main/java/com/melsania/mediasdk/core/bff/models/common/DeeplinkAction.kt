package com.melsania.mediasdk.core.bff.models.common

/**
 * Local model of a bff deeplink action
 */
data class DeeplinkAction(val url: String) : BffAction()
