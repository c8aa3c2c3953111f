/*
 * Value model holding a single Boolean flag named attachPlaybackParams.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffClientParamsAddition(
    val attachPlaybackParams: Boolean,
)
