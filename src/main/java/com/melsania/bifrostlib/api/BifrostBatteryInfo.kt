/*
 * Battery snapshot where every field is nullable, so each may be absent.
 */
package com.melsania.bifrostlib.api

data class BifrostBatteryInfo(
    val batteryStrengthPercent: Int?,
    val isBatteryCharging: Boolean?,
    val batteryCapacityMahCurrent: Int?
)
