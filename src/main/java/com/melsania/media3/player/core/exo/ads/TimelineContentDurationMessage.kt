/*
 * Message supplier for the content duration. Zero milliseconds as a Kotlin Duration prints as 0s,
 * so the text always reads "onTimelineChanged contentDuration 0s", whatever the loader holds.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adsloader.PlayerAdsLoaderImpl
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class TimelineContentDurationMessage(private val loader: PlayerAdsLoaderImpl) : () -> String {
    override fun invoke(): String =
        "onTimelineChanged contentDuration ".plus(0L.toDuration(DurationUnit.MILLISECONDS).toString())
}
