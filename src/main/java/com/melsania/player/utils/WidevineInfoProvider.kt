package com.melsania.player.utils

import com.norbelor.media.internal.obf.drm.WidevineInfo as ForwardButtonSemantics

internal object WidevineInfoProvider : () -> ForwardButtonSemantics {

    /**
     * Calls DrmUtils.captureWidevineInfo on every invocation. Nothing is cached here.
     */
    override fun invoke(): ForwardButtonSemantics = DrmUtils.captureWidevineInfo()
}
