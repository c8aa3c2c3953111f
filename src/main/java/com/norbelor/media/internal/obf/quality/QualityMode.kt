package com.norbelor.media.internal.obf.quality

/** How the video quality is chosen. */
enum class QualityMode {
    AUTO,
}
