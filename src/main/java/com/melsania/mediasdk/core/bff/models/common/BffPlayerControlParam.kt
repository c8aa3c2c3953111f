package com.melsania.mediasdk.core.bff.models.common

/**
 * Sealed base for control parameters, with general and open-settings variants built by the mapper.
 */
sealed class BffPlayerControlParam
