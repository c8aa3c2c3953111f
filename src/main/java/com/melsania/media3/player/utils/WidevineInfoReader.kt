package com.melsania.media3.player.utils

import com.melsania.player.utils.DrmUtils
import com.norbelor.media.internal.obf.drm.WidevineInfo

internal object WidevineInfoReader {
    /** The device's Widevine system id, security level and version, read as DrmUtils does. */
    fun read(): WidevineInfo = DrmUtils.captureWidevineInfo()
}
