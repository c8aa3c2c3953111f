package com.norbelor.media.internal.obf.options

/** Where the partner logo sits on the player. */
enum class PartnerLogoPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
}
