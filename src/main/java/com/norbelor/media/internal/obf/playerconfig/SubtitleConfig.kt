package com.norbelor.media.internal.obf.playerconfig

/** The delay, in milliseconds, before the Media3 player reloads. */
class SubtitleConfig(val delayMillis: Long)
