/*
 * Schedules one pending countdown whose length grows along a Fibonacci-like sequence of minutes,
 * then calls the caller's listener when it ends. Each scheduleRetry call advances the delay state,
 * cancels any countdown still pending and starts a new one, so only the most recent listener can
 * fire. cancel stops the countdown but keeps the sequence where it was, so the next retry
 * continues growing from there.
 */
package com.galsavik.jioads.util

import android.os.CountDownTimer

class FibonacciBackoffTimer {
    private var currentDelay: Double = 0.0
    private var delayMillis: Long = 0
    private var previousFib: Double = 1.0
    private var nextFib: Double = 1.0
    private var running: Boolean = false
    private var timer: CountDownTimer? = null
    private val initialDelay: Double = 1.0
    /**
     * This is a cap of 1440 minutes, or 24 hours, and once it is reached every later retry waits
     * this long.
     */
    private val maxDelay: Double = 24.0 * 60

    private var lastDelay = -1.0

    private var elapsedMillis = 1000L
    private var listener: OnFinishListener? = null

    fun cancel() {
        timer?.cancel()
        timer = null
        running = false
    }

    public interface OnFinishListener {
        fun onFinish2()
    }

    fun isRunning(): Boolean {
        return this.running
    }

    public fun scheduleRetry(packageName: String, onFiboFinish: OnFinishListener) {
        this.listener = onFiboFinish
        this.running = true
        // Delay in minutes: initial delay on the first call, then growing along the Fibonacci sequence
        val delay: Double
        // Successive calls give 1, 1, 2, 3, 5, 8 minutes and so on. The first call uses
        // initialDelay through lastDelay, the second seeds currentDelay, and each later call is
        // the sum of the previous two, clamped to maxDelay.
        if (lastDelay == -1.0) {
            delay = this.initialDelay
            lastDelay = 0.0
        } else {
            if (this.currentDelay == 0.0) {
                this.currentDelay = this.initialDelay
            } else if (this.currentDelay < this.maxDelay) {
                this.currentDelay = minOf(this.previousFib + this.nextFib, this.maxDelay)
                this.previousFib = this.nextFib
                this.nextFib = this.currentDelay
            } else if (this.currentDelay == this.maxDelay) {
                this.currentDelay = this.maxDelay
            }
            delay = this.currentDelay
        }
        // Converts minutes to milliseconds, so for example 3 minutes gives 180000.
        this.delayMillis = (delay * 60 * 1000).toLong()
        if (timer != null) {
            timer?.cancel()
            timer = null
        }

        if (this.delayMillis > 0) {
            timer = object : CountDownTimer(this.delayMillis, 1000L) {

                override fun onFinish() {
                    elapsedMillis += 1000
                    timer = null
                    running = false
                    onFiboFinish.onFinish2()
                }

                override fun onTick(millisUntilFinished: Long) {
                    elapsedMillis += 1000
                }

            }.also {
                it.start()
            }
        }
    }

}
