package com.norbelor.media.internal.obf.media3playtype

/** The play type as the Media3 stack knows it; play types it has no entry for are Other. */
enum class Media3PlayType {
    Onboarding,
    DetailsTrailer,
    Billboard,
    Watch,
    KeyMoments,
    Shorts,
    Other,
}
