/*
 * Reads how long a stored download's offline DRM licence and playback may still run.
 */
package com.melsania.android.media3.downloads.utils

import android.util.Pair
import com.melsania.android.media3.downloads.db.DownloadItem
import androidx.media3.exoplayer.drm.OfflineLicenseHelper

/**
 * Returns seconds left as (licence, playback), looked up by the item's offlineDrmId key.
 */
internal fun rentalDurationPair(
    licenceHelper: OfflineLicenseHelper,
    item: DownloadItem,
): Pair<Long, Long> = licenceHelper.getLicenseDurationRemainingSec(item.offlineDrmId)
