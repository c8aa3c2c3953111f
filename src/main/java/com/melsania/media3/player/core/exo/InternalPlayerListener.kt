package com.melsania.media3.player.core.exo

/**
 * A listener interface for managing internal events within the player that should not be exposed
 * to the app module or other high-level components.
 */
internal interface InternalPlayerListener
