package com.norbelor.media.internal.obf.streaming

/** Stream format settings of the player. */
class StreamConfig
