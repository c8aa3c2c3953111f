/*
 * Display state: brightness percent may be null, while the HDR flag never is.
 */
package com.melsania.bifrostlib.api

data class BifrostDisplayInfo(
    val brightnessLevelPercent: Int?,
    val isHdrEnabled: Boolean
)
