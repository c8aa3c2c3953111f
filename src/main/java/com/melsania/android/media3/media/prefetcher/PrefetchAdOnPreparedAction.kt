/*
 * Holds the inputs for an ad prefetch: the prefetcher, a DownloadHelper, the video and
 * user-preferred resolutions, a historic-bandwidth flag, the media Uri, a segment count and a
 * CacheDataSource.Factory. Unlike the listener actions in this package, invoke is a suspend
 * operator that takes a CoroutineScope. It must therefore be called from a coroutine as
 * action(scope).
 */
package com.melsania.android.media3.media.prefetcher

import android.net.Uri
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.DownloadHelper
import com.norbelor.media.internal.obf.core.HsMediaPrefetcher
import kotlinx.coroutines.CoroutineScope

internal class PrefetchAdOnPreparedAction(
    private val prefetcher: HsMediaPrefetcher,
    private val helper: DownloadHelper,
    private val videoResolution: Int,
    private val enableHistoricBandwidth: Boolean,
    private val userPreferredVideoResolution: Int,
    private val mediaUrl: Uri,
    private val contentId: Int,
    private val numberOfSegments: Int,
    private val dataSourceFactoryWithIdentifier: CacheDataSource.Factory,
    private val prefetchApiList: List<String>,
    private val identifier: String,
    private val contextualIdentifier: String,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        // The prefetcher reference is not retained, so this always fails with a null reference.
        throw NullPointerException()
    }
}
