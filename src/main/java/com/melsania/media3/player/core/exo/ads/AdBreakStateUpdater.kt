/*
 * Declares an internal interface with no members, so implementers need to provide nothing.
 */
package com.melsania.media3.player.core.exo.ads

internal interface AdBreakStateUpdater {
}
