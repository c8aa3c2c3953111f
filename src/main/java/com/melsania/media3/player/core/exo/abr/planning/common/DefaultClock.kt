package com.melsania.media3.player.core.exo.abr.planning.common

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.util.HandlerWrapper

/** The planning clock of the Media3 stack on the system clocks; it makes no handlers. */
internal class DefaultClock : Clock {
    override fun elapsedUs(): Long = SystemClock.elapsedRealtime() * 1000

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun uptimeMillis(): Long = SystemClock.uptimeMillis()

    override fun nanoTime(): Long = System.nanoTime()

    override fun createHandler(looper: Looper, callback: Handler.Callback?): HandlerWrapper =
        throw UnsupportedOperationException("Not required")

    override fun onThreadBlocked() {
    }
}
