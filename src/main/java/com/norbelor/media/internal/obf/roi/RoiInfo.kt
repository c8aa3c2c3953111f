package com.norbelor.media.internal.obf.roi

/** The region of interest of the video; DEFAULT is the whole frame. */
class RoiInfo {
    companion object {
        @JvmField
        val DEFAULT = RoiInfo()
    }
}
