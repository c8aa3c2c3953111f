package com.melsania.player.core.listeners

interface BatteryListener {
    /**
     * BatteryReceiver passes true only when EXTRA_PLUGGED names a power source.
     */
    fun onChargingStatusChanged(isCharging: Boolean)
}
