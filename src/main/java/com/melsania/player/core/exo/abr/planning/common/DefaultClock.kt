/*
 * Implements Clock on Android's system clocks. nowMillis and elapsedRealtime both return time
 * since boot, including deep sleep, while the wall clock, uptime and nanoTime each come from their
 * own source. createHandler throws, so this clock cannot serve components that schedule work
 * through it.
 */
package com.melsania.player.core.exo.abr.planning.common

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.google.android.exoplayer2.util.HandlerWrapper

class DefaultClock : Clock {
    override fun nowMillis(): Long {
        return SystemClock.elapsedRealtime().toLong()
    }

    override fun elapsedRealtime(): Long {
        return nowMillis()
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun uptimeMillis(): Long {
        return SystemClock.uptimeMillis()
    }

    override fun nanoTime(): Long {
        return System.nanoTime()
    }

    override fun createHandler(looper: Looper, callback: Handler.Callback?): HandlerWrapper {
        throw UnsupportedOperationException("Not required")
    }

    override fun onThreadBlocked() {
    }

    companion object {
        /**
         * A single instance, created on first access and then shared.
         */
        val INSTANCE by lazy { DefaultClock() }
    }
}
