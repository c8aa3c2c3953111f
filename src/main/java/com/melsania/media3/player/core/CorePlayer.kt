package com.melsania.media3.player.core

/**
 * The base interface contract for a media player.
 */
internal interface CorePlayer : CoreContentPlayer, CorePlayerControl, CoreMediaControl, CoreStateChangeListener, AdPlayer, MuxTracking
