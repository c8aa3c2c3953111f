/*
 * On each tick, the tick value is ignored and the given detector is asked to check its video frame
 * count.
 */
package com.melsania.player.core.exo.videostuckdetector

internal class WatchVideoFrameCountOnNext(private val detector: HsVideoStuckDetector) : (Long?) -> Unit {
    override fun invoke(tick: Long?) {
        detector.checkVideoFrameCount()
    }
}
