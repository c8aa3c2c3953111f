package com.melsania.media3.player.core

/**
 * Base interface for content playback functionality.
 */
internal interface CoreContentPlayer
