package com.norbelor.media.internal.obf.prefetch

/** The stage at which a prefetch of a content ([com.melsania.media3.common.prefetch.PrefetchContent]) stops. */
enum class StopStage {
    MANIFEST,
    SEGMENTS,
}
