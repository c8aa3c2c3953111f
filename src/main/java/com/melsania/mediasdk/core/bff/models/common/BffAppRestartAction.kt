package com.melsania.mediasdk.core.bff.models.common

/**
 *  Action to force restart the app
 * @param flushIdentityStorage whether identity storage is flushed
 */
data class BffAppRestartAction(
    val flushIdentityStorage: Boolean = false
) : BffAction()
