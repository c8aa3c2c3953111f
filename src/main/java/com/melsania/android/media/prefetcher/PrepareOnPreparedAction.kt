/*
 * Runs a content prefetch step that needs a DownloadHelper. It either rejects FMP4BR content,
 * notifying through the provider, or builds an EsmsDownloader and starts it. The manifest check
 * reads downloadHelper, while the downloader receives helper.
 */
package com.melsania.android.media.prefetcher

import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.prefetch.StopStage
import com.norbelor.media.internal.obf.manifest.ManifestMatcher
import com.norbelor.media.internal.obf.core.IndexedLambda

private const val TAG = "HsMediaPrefetcher"

class PrepareOnPreparedAction constructor(
    private val playbackTags: String?,
    private val downloadHelper: DownloadHelper,
    private val shouldPrefetchFMP4BR: Boolean,
    private val contentId: Int,
    private val abrConfigProviderLambda: IndexedLambda?,
    private val helper: DownloadHelper,
    private val resolutionToPrefetch: Int,
    private val languageToPrefetch: String?,
    private val enableHistoricBandwidth: Boolean,
    private val userPreferredVideoResolution: Int,
    private val uri: Uri?,
    private val stopStage: StopStage?,
    private val segmentsToPrefetch: Int,
    private val dataSourceFactoryWithIdentifier: CacheDataSource.Factory,
    private val prefetchApiList: MutableList<String>,
    private val identifier: String,
    private val prefetchStartTime: Long,
    private val contextualIdentifier: String

) {
    fun run() {


        // Rejection needs all three conditions. Null playbackTags skip the manifest check
        // entirely, and shouldPrefetchFMP4BR set to true lets matching content through to the
        // download.
        if (playbackTags != null &&
            ManifestMatcher.matches(playbackTags, downloadHelper.manifest) &&
            !shouldPrefetchFMP4BR
        ) {
            Logger.warn(
                TAG,
                "Failed while prefetching $contentId with reason :FMP4BR is not supported for prefetch yet"
            )
            // With a null provider, no notifier is sent, but the method still returns before any
            // download is built.
            abrConfigProviderLambda?.notifyListeners(
                PrepareFmp4BrUnsupportedNotifier(contentId, identifier, prefetchApiList)
            )
            // Returning here means no EsmsDownloader is created for rejected content.
            return
        }

        // The arguments are positional, so their order must follow the EsmsDownloader constructor.
        // The fixed values are the same as in the ad path: zero new segments, no buffering retry,
        // not a low-cache profile, a null Android 9 config, not offline, an empty domain and a
        // null adAllowPrefetch.
        var esmsDownloader = EsmsDownloader(
            helper,
            resolutionToPrefetch,
            enableHistoricBandwidth,
            userPreferredVideoResolution,
            uri,
            contentId,
            dataSourceFactoryWithIdentifier,
            segmentsToPrefetch,
            0,
            false,
            false,
            AbrConfigInternalLazy(abrConfigProviderLambda),
            null,
            prefetchApiList,
            identifier,
            false,
            "",
            null,
            contextualIdentifier

        )

        // The download only begins here, after the downloader is fully built.
        esmsDownloader.startDownload()
    }
}
