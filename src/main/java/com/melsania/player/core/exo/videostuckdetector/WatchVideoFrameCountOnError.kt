/*
 * Stateless error handler that passes the throwable, which may be null, to Logger.logThrowable
 * under the HsVideoStuckDetector tag and does nothing else.
 */
package com.melsania.player.core.exo.videostuckdetector

import com.norbelor.media.internal.obf.logging.Logger

internal object WatchVideoFrameCountOnError : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Logger.logThrowable("HsVideoStuckDetector", error)
    }
}
