/*
 * Sealed exception base whose message is supplied through the constructor.
 */
package com.melsania.mediasdk.core.bff.models.error

sealed class BffException(override val message: String?) : Exception()
