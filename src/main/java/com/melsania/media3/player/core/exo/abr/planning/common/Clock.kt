/*
 * Extends the Media3 Clock interface with one more method, elapsedUs, which returns a Long.
 */
package com.melsania.media3.player.core.exo.abr.planning.common

internal interface Clock : androidx.media3.common.util.Clock {

    fun elapsedUs(): Long
}
