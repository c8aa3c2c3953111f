package com.melsania.player.utils

import android.media.MediaDrm
import com.google.android.exoplayer2.C
import com.norbelor.media.internal.obf.drm.WidevineInfo

internal object DrmUtils {
    /** Opens the device's Widevine DRM and reads its system id, security level and version. */
    fun captureWidevineInfo(): WidevineInfo {
        val mediaDrm = MediaDrm(C.WIDEVINE_UUID)
        try {
            return WidevineInfo(
                SystemIdProvider(mediaDrm)(),
                mediaDrm.getPropertyString("securityLevel"),
                mediaDrm.getPropertyString(MediaDrm.PROPERTY_VERSION),
            )
        } finally {
            mediaDrm.close()
        }
    }
}
