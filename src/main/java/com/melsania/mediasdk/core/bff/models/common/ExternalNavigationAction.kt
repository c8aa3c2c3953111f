package com.melsania.mediasdk.core.bff.models.common

/**
 * Model of a bff external navigation action
 */
data class ExternalNavigationAction(val url: String) : BffAction()
