@file:JvmName("PlayerEventKt")

package com.melsania.mediamobile.api

import com.norbelor.media.internal.obf.player.ErrorOccurred
import com.norbelor.media.internal.obf.player.InitFailed
import com.norbelor.media.internal.obf.player.PlaybackEnded
import com.norbelor.media.internal.obf.player.UserQualityChangedManually

// Maps an event of the media engine to the event exposed by this API.
fun com.norbelor.media.internal.obf.player.PlayerEvent.toMobileEvent(): PlayerEvent? = when (this) {
    is InitFailed -> PlayerEvent.InitFailed(
        PlayerError(
            code = detail.code.orEmpty(),
            title = "",
            message = detail.message.orEmpty(),
            isRetryable = !detail.fatal,
            retryLabel = "",
        )
    )
    is ErrorOccurred -> PlayerEvent.ErrorOccurred(
        PlayerError(
            code = detail.code.orEmpty(),
            title = "",
            message = detail.message.orEmpty(),
            isRetryable = !detail.fatal,
            retryLabel = "",
        )
    )
    is UserQualityChangedManually -> PlayerEvent.UserQualityChangedManually(
        JHSMediaQualityEvent(
            height = quality.quality,
            bitrate = quality.bitrate
        )
    )
    is PlaybackEnded -> PlayerEvent.PlaybackEnded
}
