/*
 * Singleton receiver that turns each intent's EXTRA_PLUGGED value into a charging flag and passes
 * it to every stored CorePlayerListener. The copy-on-write set lets onReceive iterate over a
 * snapshot while other threads add or clear listeners. The registration flag is only stored here,
 * so code that registers the receiver must keep the flag in step itself.
 */
package com.melsania.player.core.exo.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.melsania.player.core.listeners.CorePlayerListener
import com.norbelor.media.internal.obf.logging.Logger
import java.util.concurrent.CopyOnWriteArraySet

object BatteryReceiver : BroadcastReceiver() {
    private const val TAG = "BatteryReceiver"
    private var isRegistered = false
    /**
     * Guards only isRegistered; listener access relies on the thread-safe set instead.
     */
    private val registrationLock = Object()
    /**
     * A second add of an equal listener is ignored by the set.
     */
    private val listeners = CopyOnWriteArraySet<CorePlayerListener>()

    fun addListener(listener: CorePlayerListener) {
        listeners.add(listener)
    }

    fun removeListeners() {
        if (listeners.isNotEmpty())
            listeners.clear()
    }

    override fun onReceive(context: Context, intent: Intent) {

        // -1 is the default returned when the intent carries no EXTRA_PLUGGED extra, and 0 means
        // on battery. Both are reported as not charging.
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        Logger.debug(TAG, "current plugged to: $plugged")
        // Any positive value, such as AC, USB or wireless, counts as charging.
        if (plugged > 0) {
            Logger.debug(TAG, "power source connected setting ischarging to true")
            notifyListenersAboutChargingStatus(true)
        } else {
            Logger.debug(TAG, "power source disconnected setting ischarging to false")
            notifyListenersAboutChargingStatus(false)
        }
    }

    private fun notifyListenersAboutChargingStatus(isCharging: Boolean) {
        listeners.forEach { listener -> listener.onChargingStatusChanged(isCharging) }
    }

    fun getRegistrationStatus(): Boolean {
        synchronized(registrationLock) { return isRegistered }
    }

    fun setRegistartionStatus(isRegistered: Boolean) {
        synchronized(registrationLock) { this.isRegistered = isRegistered }
    }
}
