package com.melsania.media3.player.core

/**
 * A listener for events that occur during media playback.
 */
internal interface CoreStateChangeListener
