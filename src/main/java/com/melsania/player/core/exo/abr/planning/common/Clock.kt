/*
 * Extends ExoPlayer's Clock with a nowMillis reading for ABR planning.
 */
package com.melsania.player.core.exo.abr.planning.common

interface Clock : com.google.android.exoplayer2.util.Clock {
    fun nowMillis(): Long
}
