/*
 * Receives the charging flag; BatteryReceiver passes true while a power source is plugged in.
 */
package com.melsania.media3.player.core.listeners

interface BatteryListener{
    fun onChargingChanged(isCharging: Boolean)
}
