package com.norbelor.media.internal.obf.tracktype

/** The kinds of track the Media3 stack reports. */
enum class TrackType {
    VIDEO,
    AUDIO,
    TEXT,
}
