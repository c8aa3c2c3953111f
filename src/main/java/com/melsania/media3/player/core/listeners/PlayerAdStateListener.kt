package com.melsania.media3.player.core.listeners

/**
 * Listener for ad state changes within a player instance.
 */
interface PlayerAdStateListener
