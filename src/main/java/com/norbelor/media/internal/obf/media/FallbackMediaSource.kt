package com.norbelor.media.internal.obf.media

/** The primary stream and the one to play when the primary can't be played. */
data class FallbackMediaSource(val primary: StreamSource, val fallback: StreamSource)
