/*
 * Declares an internal interface with no members, so implementers take on no methods.
 */
package com.melsania.player.core.exo.ads

internal interface AdBreakStateUpdater
