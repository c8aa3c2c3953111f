package com.norbelor.media.internal.obf.player

import com.norbelor.media.internal.obf.display.RoiMode
import com.norbelor.media.internal.obf.roi.RoiInfo

/** The scale RoiPlayerView applies to its content. */
object RoiCalculator {
    /** Fitting keeps the whole frame in view, so the content keeps its own size. */
    fun calculate(
        roiMode: RoiMode,
        roiInfo: RoiInfo,
        fillHeight: Boolean,
        viewPortAR: Float,
        currentVideoAR: Float,
        isPortrait: Boolean,
    ): Float =
        when (roiMode) {
            RoiMode.MODE_FIT -> 1f
        }
}
