package com.melsania.mediasdk.core.bff.models.common

/**
 * @suppress
 */
interface BffCallbackResult
