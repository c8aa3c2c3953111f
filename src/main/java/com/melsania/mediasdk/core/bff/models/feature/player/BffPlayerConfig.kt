package com.melsania.mediasdk.core.bff.models.feature.player

/**
 * Player config info from the BFF model.
 */
data class BffPlayerConfig(
    val contentMetaData: BffContentMetaData,
    val mediaAsset: BffMediaAsset
)
