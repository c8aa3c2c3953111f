/*
 * Suspend operator, run with a CoroutineScope, that first screens the stream for FMP4BR before
 * anything else. When the playback tags and manifest mark the stream as FMP4BR and
 * shouldPrefetchFMP4BR is false, it logs the refusal and builds a PrepareFmp4BrUnsupportedAction.
 * That action reports the refusal through onPrefetchUnsupported.
 */
package com.melsania.android.media3.media.prefetcher

import android.net.Uri
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.DownloadHelper
import com.norbelor.media.internal.obf.core.HsMediaPrefetcher
import com.norbelor.media.internal.obf.log.Logger
import com.norbelor.media.internal.obf.prefetch.StopStage
import com.norbelor.media.internal.obf.manifest.ManifestMatcher
import kotlinx.coroutines.CoroutineScope

internal class PrepareOnPreparedAction(
    private val playbackTags: String?,
    private val downloadHelper: DownloadHelper,
    private val shouldPrefetchFMP4BR: Boolean,
    private val contentId: Int,
    private val prefetcher: HsMediaPrefetcher,
    private val helper: DownloadHelper,
    private val resolutionToPrefetch: Int,
    private val languageToPrefetch: String,
    private val enableHistoricBandwidth: Boolean,
    private val userPreferredVideoResolution: Int,
    private val uri: Uri,
    private val stopStage: StopStage?,
    private val segmentsToPrefetch: Int,
    private val dataSourceFactoryWithIdentifier: CacheDataSource.Factory,
    private val prefetchApiList: List<String>,
    private val identifier: String,
    private val prefetchStartTime: Long,
    private val contextualIdentifier: String,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        // The null check comes first so that ManifestMatcher receives a non-null String and is
        // skipped entirely when no tags exist. The check reads downloadHelper, not helper. In
        // Media3, a DownloadHelper exposes its manifest only after preparation. Example: tags
        // present, matcher true and shouldPrefetchFMP4BR false enter the branch; setting the flag
        // to true skips it.
        if (playbackTags != null && ManifestMatcher.isFMP4BRStream(playbackTags, downloadHelper.manifest) &&
            !shouldPrefetchFMP4BR
        ) {
            // Logged under the "HsMediaPrefetcher" tag. The entry names the content id.
            Logger.log(
                "HsMediaPrefetcher",
                "Failed while prefetching $contentId with reason :FMP4BR is not supported for prefetch yet",
            )
            // This action passes only contentId, identifier and prefetchApiList;
            // contextualIdentifier is not forwarded.
            PrepareFmp4BrUnsupportedAction(
                contentId,
                identifier,
                prefetchApiList,
            )
            // The prefetcher reference is not retained, so dispatching fails with a null reference.
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
