package com.melsania.mediasdk.core.bff.models.feature.player

/**
 * Video url model from the BFF.
 */
data class BffVideoMetaConfig(
    val url: String
)
