/*
 * Tick handler that ignores the emitted value and asks the detector to check its frame count.
 */
package com.melsania.media3.player.core.exo.videostuckdetector

internal class HsVideoStuckDetectorStartWatchingVideoFrameCountDisposable1(
    private val detector: HsVideoStuckDetector
) : (Long?) -> Unit {
    override fun invoke(t: Long?) {
        detector.checkFrameCount()
    }
}
