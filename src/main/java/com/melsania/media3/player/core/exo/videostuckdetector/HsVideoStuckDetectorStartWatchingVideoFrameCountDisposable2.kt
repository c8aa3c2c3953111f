/*
 * Error handler that logs the throwable, which may be null, under the HsVideoStuckDetector tag.
 */
package com.melsania.media3.player.core.exo.videostuckdetector

import com.norbelor.media.internal.obf.logging.Logger

internal object HsVideoStuckDetectorStartWatchingVideoFrameCountDisposable2 : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        Logger.logThrowable("HsVideoStuckDetector", throwable)
    }
}
