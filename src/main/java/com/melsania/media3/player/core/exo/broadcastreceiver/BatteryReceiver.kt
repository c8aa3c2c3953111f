/*
 * A single process-wide broadcast receiver that reads the plugged-in source from each battery
 * intent and passes a charging flag to every registered CorePlayerListener. Listeners sit in a
 * copy-on-write set, so adding or clearing them during a broadcast does not disturb a loop that is
 * already running. The registration flag is read and written only under its own lock, and
 * onReceive never changes it.
 */
package com.melsania.media3.player.core.exo.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.melsania.media3.player.core.listeners.CorePlayerListener
import com.norbelor.media.internal.obf.logging.Logger
import java.util.concurrent.CopyOnWriteArraySet

object BatteryReceiver : BroadcastReceiver() {

    /**
     * Set semantics mean that a listener added twice is notified only once per broadcast.
     */
    private val listeners = CopyOnWriteArraySet<CorePlayerListener>()

    private const val TAG = "BatteryReceiver"

    private fun notifyListenersAboutChargingStatus(isCharging: Boolean) {
        for (listener in listeners) {
            listener.onChargingChanged(isCharging)
        }
    }

    fun addListener(listener: CorePlayerListener) {
        listeners.add(listener)
    }

    val registrationStatus: Boolean
        get() = synchronized(registrationLock) {
            return@synchronized isRegistered
        }

    fun setRegistartionStatus(isRegistered: Boolean) {
        synchronized(registrationLock) {
            this.isRegistered = isRegistered
        }
    }
    private var isRegistered = false
    private val registrationLock = Object()

    override fun onReceive(context: Context, intent: Intent) {
        // EXTRA_PLUGGED is 0 when the device runs on battery and a positive BATTERY_PLUGGED value
        // when it is on a power source. The default of -1 covers a missing extra, which falls into
        // the not-charging branch.
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        Logger.log(TAG, "current plugged to: $plugged")
        if (plugged > 0) {
            Logger.log(TAG, "power source connected setting ischarging to true")
            notifyListenersAboutChargingStatus(true)
        } else {
            Logger.log(TAG, "power source disconnected setting ischarging to false")
            notifyListenersAboutChargingStatus(false)
        }
    }

    fun removeListeners() {
        if (listeners.isEmpty()) return
        listeners.clear()
    }
}
