/*
 * Waits a configured buffering time and then, if speed tests are enabled, runs one tagged as a
 * long-buffering trigger and reports that it finished. A cancellation during the wait or during
 * the test is logged and ends the call quietly.
 */
package com.melsania.player.heartbeat

import com.melsania.network.evaluator.TriggerReason
import com.norbelor.media.internal.obf.logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal class HSSpeedTestHelper {
    internal suspend fun delayedTriggerSpeedTest() {
        try {
            Logger.d(TAG, "delayedTriggerSpeedTest - speedTestTriggerBufferTimeMs $speedTestTriggerBufferTimeMs")
            // A zero or negative wait skips the delay and goes straight to the enabled check.
            if (speedTestTriggerBufferTimeMs > 0) delay(speedTestTriggerBufferTimeMs)
        } catch (e: CancellationException) {
            Logger.d(TAG, "delayedTriggerSpeedTest - Speed test job cancelled")
            // Returning here means a job cancelled while waiting never reaches the speed test.
            return
        }
        try {
            if (isSpeedTestEnabled.get()) {
                Logger.d(TAG, "delayedTriggerSpeedTest - Triggering speed test")
                val reason = TriggerReason.TRIGGER_REASON_LONG_BUFFERING
                Logger.d(TAG, "triggerSpeedTest - Entry")
                speedTestEvaluator.doSpeedTest(reason)
                Logger.d(TAG, "triggerSpeedTest - Exit")
                // Runs only after doSpeedTest returns normally, because a cancellation thrown from
                // it jumps to the catch and skips this call.
                onSpeedTestFinished()
            } else Logger.d(TAG, "delayedTriggerSpeedTest - Not triggering speed test")
        } catch (e: CancellationException) {
            Logger.d(TAG, "delayedTriggerSpeedTest - Speed test job cancelled")
        }
    }
}

private const val TAG = "HSSpeedTestHelper"
