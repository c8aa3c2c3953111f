/*
 * Memory and disk state; only the memory-warning flag can never be null.
 */
package com.melsania.bifrostlib.api

data class BifrostMemoryInfo(
    val availableRamMb: Int?,
    val isMemoryWarningRaised: Boolean,
    val availableDiskSpaceGb: Double?
)
