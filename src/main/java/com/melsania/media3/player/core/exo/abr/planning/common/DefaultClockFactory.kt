/*
 * Each call to this lambda constructs and returns a new DefaultClock instance.
 */
package com.melsania.media3.player.core.exo.abr.planning.common

internal val DefaultClockFactory: () -> DefaultClock = {
    DefaultClock()
}
