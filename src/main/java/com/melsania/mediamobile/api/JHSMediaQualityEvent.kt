/*
 * Pairs an integer height with an optional bitrate that defaults to null.
 */
package com.melsania.mediamobile.api

data class JHSMediaQualityEvent(
    val height: Int,
    val bitrate: Int? = null,
)
