package com.norbelor.media.internal.obf.preload

/** The stage at which a preload flow stops. */
enum class StopStage {
    NONE,
    BFF,
    MASTER_MANIFEST,
    SEGMENTS,
}
