package com.melsania.player.core.exo

/**
 * Marker interface for internal player listeners.
 */
internal interface InternalPlayerListener
