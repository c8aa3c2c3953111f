package com.norbelor.media.internal.obf.logo

/** The corner of the player that the partner logo is drawn in. */
enum class LogoAlignment {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
}
