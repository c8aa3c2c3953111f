/*
 * Counts down a refresh interval given in seconds and tells the listener when it runs out. start()
 * builds a new CountDownTimer from the stored remaining milliseconds, so a start() after stop()
 * resumes from the last tick instead of the full interval; stop() cancels and drops the timer.
 */
package com.dorvero.ng.internal

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

import com.dorvero.ng.utilities.VmaxLogger

class VmaxRefreshTimer(
    private val refreshTime: Int, var listener: VmaxAdRefreshHandler.IRefreshTimerListener
) {

	private var timer: CountDownTimer? = null
	var shouldCancel = false
	/**
	 * Remaining time in milliseconds, refreshed on each one-second tick; for example, a
	 * refreshTime of 30 starts it at 30000.
	 */
	var milliLeft: Long? = 0

	init {
		milliLeft = refreshTime.toLong() * 1000
	}

	fun start() {
		shouldCancel = false
		timer?.cancel()
		timer = object : CountDownTimer(milliLeft!!, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				milliLeft = millisUntilFinished
				VmaxLogger.showDebugLog("milliLeft $milliLeft :: $shouldCancel")
				// stop() cancels the timer and sets the flag; the flag also cancels it on the next
				// tick, posted to the main looper.
				if (shouldCancel) {
					val handler = Handler(Looper.getMainLooper())
					handler.post {
						cancel()
						shouldCancel = true
					}
				}
			}

			override fun onFinish() {
				VmaxLogger.showDebugLog("WHY HERE ????? ")
				listener.onTimerFinish()
			}
		}
		timer!!.start()
	}

	fun stop() {
		VmaxLogger.showDebugLog("stop() TIMER :: $timer")
		shouldCancel = true
		timer?.cancel()
		timer = null
	}


}
