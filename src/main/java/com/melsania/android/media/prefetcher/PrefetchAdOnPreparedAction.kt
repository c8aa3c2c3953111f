/*
 * Holds the settings for an ad prefetch and, in run, builds an EsmsDownloader from them plus a set
 * of fixed values. The DownloadHelper and the cache data source factory are passed through
 * unchanged.
 */
package com.melsania.android.media.prefetcher

import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.norbelor.media.internal.obf.core.IndexedLambda

class PrefetchAdOnPreparedAction(
    private val abrConfigProviderLambda: IndexedLambda?,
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
    private val contextualIdentifier: String
) {
     fun run() {
        // numberOfSegments becomes segmentsToPrefetch. The remaining settings are fixed for this
        // path: zero new segments after the current download, no retry during buffering, not a
        // low-cache profile, not offline, a null Android 9 config, a null adAllowPrefetch and an
        // empty domain. The provider is wrapped in AbrConfigInternalLazy, so it is not called
        // here; it runs on the IO dispatcher each time the wrapper is invoked.
        var esmsDownloader = EsmsDownloader(
                helper = helper,
                videoResolution = videoResolution,
                enableHistoricBandwidth = enableHistoricBandwidth,
                userPreferredVideoResolution = userPreferredVideoResolution,
                mediaUrl = mediaUrl,
                contentId = contentId,
                dataSourceFactoryWithIdentifier = dataSourceFactoryWithIdentifier,
                segmentsToPrefetch = numberOfSegments,
                numberOfNewSegmentsAfterCurrentDownload = 0,
                allowRetryInBufferingDownload = false,
                isLowCacheProfile = false,
                abrConfigInternal = AbrConfigInternalLazy(abrConfigProviderLambda),
                android9SpecificConfig = null,
                prefetchApiList = prefetchApiList,
                identifier = identifier,
                isOffline = false,
                domain = "",
                adAllowPrefetch = null,
                contextualIdentifier = contextualIdentifier
            )
    }
}
