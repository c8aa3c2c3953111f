/*
 * Copies each field of a CwInfoSource into a BffCWInfo one to one.
 */
package com.melsania.mediasdk.core.bff.models.feature.cw

import com.norbelor.media.internal.obf.cw.CwInfoSource

fun CwInfoSource.toBffCWInfo(): BffCWInfo {
    // watchRatio is taken from the source and converted to Float, so the resumeAt / duration
    // default in BffCWInfo is not used on this path.
    return BffCWInfo(
        contentId = this.contentId,
        parentContentId = this.parentContentId,
        resumeAt = this.resumeAt,
        duration = this.duration,
        timestamp = this.timestamp,
        overwriteClientInfo = this.overwriteClientInfo,
        watchRatio = this.watchRatio.toFloat(),
    )
}
