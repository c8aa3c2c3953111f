package com.norbelor.media.internal.obf.common

/** The page a load starts from. */
enum class PlayType {
    PLAY_TYPE_WATCH_PAGE,
}
