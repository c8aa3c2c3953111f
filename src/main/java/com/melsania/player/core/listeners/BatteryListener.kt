package com.melsania.player.core.listeners

interface BatteryListener {
    /**
     * BatteryReceiver passes true unless the broadcast lacked EXTRA_PLUGGED.
     */
    fun onChargingStatusChanged(isCharging: Boolean)
}
