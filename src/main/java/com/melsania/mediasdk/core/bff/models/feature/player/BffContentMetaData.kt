/*
 * Immutable player metadata for one content item.
 */
package com.melsania.mediasdk.core.bff.models.feature.player

import com.melsania.mediasdk.core.bff.models.common.BffImage
import com.melsania.mediasdk.core.bff.models.feature.cw.BffCWInfo

/**
 * Only videoMetaConfig (null) and castSupported (false) have defaults; every other field must be
 * supplied.
 */
data class BffContentMetaData(
    val live: Boolean,
    val contentId: String,
    val poster: BffImage,
    val cwInfo: BffCWInfo,
    val videoMetaConfig: BffVideoMetaConfig? = null,
    val audioSource: BffAudioSource,
    val castSupported: Boolean = false
)
