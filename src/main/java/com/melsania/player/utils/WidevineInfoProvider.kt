/*
 * Singleton function object that calls DrmUtils.captureWidevineInfo() on every invocation.
 */
package com.melsania.player.utils

import com.norbelor.media.internal.obf.drm.WidevineInfo

internal object WidevineInfoProvider : () -> WidevineInfo {

    override fun invoke(): WidevineInfo = DrmUtils.captureWidevineInfo()
}
