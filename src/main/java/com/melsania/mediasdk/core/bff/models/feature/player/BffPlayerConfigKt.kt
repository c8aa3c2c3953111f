/*
 * Builds BffPlayerConfig by delegating to the metadata and media asset mappers; their exceptions
 * propagate unchanged.
 */
@file:JvmName("BffPlayerConfigKt")

package com.melsania.mediasdk.core.bff.models.feature.player

import com.norbelor.media.internal.obf.model.PlayerConfigInfo

fun PlayerConfigInfo.toBffPlayerConfig() = BffPlayerConfig(
    contentMetaData = contentMetadata.toBffContentMetaData(),
    mediaAsset = mediaAsset.toBffMediaAsset()
)
