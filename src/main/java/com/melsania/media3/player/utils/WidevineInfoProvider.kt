/*
 * Wraps WidevineInfoReader.read() as a no-argument function, delegating on every call.
 */
package com.melsania.media3.player.utils

import com.norbelor.media.internal.obf.drm.WidevineInfo

internal object WidevineInfoProvider : () -> WidevineInfo {
    override fun invoke(): WidevineInfo {
        return WidevineInfoReader.read()
    }
}
