package com.norbelor.media.internal.obf.playback

/** Where the player plays; only Watch is gated by plan and live/VOD flags (PlayerModule). */
enum class PlayType {
    Onboarding,
    DetailsTrailer,
    Billboard,
    Watch,
    KeyMoments,
    Shorts,
}
