/*
 * Reads how long a download's offline DRM licence has left, in seconds, via ExoPlayer's licence
 * helper using the item's stored offline DRM id.
 */
package com.melsania.android.downloads.utils

import android.util.Pair
import com.melsania.android.downloads.db.DownloadItem
import com.google.android.exoplayer2.drm.OfflineLicenseHelper

internal class RentalDurationPair(
    private val licenceHelper: OfflineLicenseHelper,
    private val item: DownloadItem
) {
    suspend operator fun invoke(): Pair<Long, Long> = licenceHelper.getLicenseDurationRemainingSec(item.offlineDrmId)
}
