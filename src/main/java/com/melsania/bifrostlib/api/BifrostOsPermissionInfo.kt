/*
 * Device mode flags: dark mode may be null, low power mode never is.
 */
package com.melsania.bifrostlib.api

data class BifrostOsPermissionInfo(
    val isDarkModeEnabled: Boolean?,
    val isLowPowerModeEnabled: Boolean,
)
