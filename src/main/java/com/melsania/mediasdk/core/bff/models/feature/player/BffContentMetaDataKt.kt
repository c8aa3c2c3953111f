/*
 * Maps ProtoContentMetaData to BffContentMetaData field by field, copying scalars directly and
 * passing nested messages and the audio source enum to their own mappers.
 */
@file:JvmName("BffContentMetaDataKt")

package com.melsania.mediasdk.core.bff.models.feature.player

import com.melsania.mediasdk.core.bff.models.common.toBffImage
import com.melsania.mediasdk.core.bff.models.feature.cw.toBffCWInfo
import com.norbelor.media.internal.obf.player.ProtoAudioSource
import com.norbelor.media.internal.obf.player.ProtoContentMetaData
import com.norbelor.media.internal.obf.player.ProtoVideoMeta

/**
 * toBffVideoMetaConfig always returns an object, so videoMetaConfig is never null in results from
 * this function even though the field is nullable.
 */
fun ProtoContentMetaData.toBffContentMetaData() = BffContentMetaData(
    live = this.live,
    contentId = this.contentId,
    poster = this.poster.toBffImage(),
    cwInfo = this.cwInfo.toBffCWInfo(),
    videoMetaConfig = this.videoMeta.toBffVideoMetaConfig(),
    audioSource = this.audioSource.toBffAudioSource(),
    castSupported = this.castSupported
)

/**
 * Only the manifest and backend constants have their own mapping; every other value becomes
 * UNKNOWN.
 */
private fun ProtoAudioSource.toBffAudioSource(): BffAudioSource {
    return when (this) {
        ProtoAudioSource.AUDIO_SOURCE_MANIFEST -> BffAudioSource.MANIFEST
        ProtoAudioSource.AUDIO_SOURCE_BACKEND -> BffAudioSource.BACKEND
        else -> BffAudioSource.UNKNOWN
    }
}

/**
 * Copies only url from the proto.
 */
fun ProtoVideoMeta.toBffVideoMetaConfig(): BffVideoMetaConfig {
    return BffVideoMetaConfig(url = this.url)
}
