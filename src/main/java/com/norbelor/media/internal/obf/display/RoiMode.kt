package com.norbelor.media.internal.obf.display

/** How RoiPlayerView scales the video to its region of interest. */
enum class RoiMode {
    MODE_FIT,
}
