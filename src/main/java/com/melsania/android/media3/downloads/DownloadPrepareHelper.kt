/*
 * Prepares a media download in stages: it builds a Media3 DownloadHelper for the request's
 * content, lets a track selector show the video and audio choices, then applies the chosen tracks,
 * checks their estimated size against free storage, fetches the offline license and reports the
 * outcome through a DownloadPrepareCallback. Control runs through prepareDownloadHelper, then the
 * DownloadHelper callbacks onPrepared or onPrepareError, then onTracksResolved once the selector
 * answers. The steps share the request, downloadHelper and retryCount fields, so one instance
 * handles one request at a time and each new call replaces the stored request.
 */
package com.melsania.android.media3.downloads

import android.content.Context
import com.google.gson.Gson
import com.melsania.media3.player.videometadata.MetaApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.norbelor.media.internal.obf.download.CacheChecker
import com.norbelor.media.internal.obf.download.SegmentDownloader
import com.norbelor.media.internal.obf.download.UrlQueue
import com.norbelor.media.internal.obf.error.ErrorMapper
import com.norbelor.media.internal.obf.error.ExceptionWrapper
import com.norbelor.media.internal.obf.log.Logger
import com.norbelor.media.internal.obf.model.DownloadErrors
import com.norbelor.media.internal.obf.model.DownloadRequest
import com.norbelor.media.internal.obf.track.AudioTrack
import com.norbelor.media.internal.obf.track.VideoTrack
import com.norbelor.media.internal.obf.util.StorageUtils
import com.norbelor.media.internal.obf.util.TrackListUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class DownloadPrepareHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val errorMapper: ErrorMapper,
    @param:Named("downloads_media3_queue") private val queueDataSourceFactory: HttpDataSource.Factory,
    private val mediaDataSourceFactory: HttpDataSource.Factory,
    private val segmentDownloaderProvider: Provider<SegmentDownloader>,
    private val urlQueueProvider: Provider<UrlQueue>,
    @param:Named("downloads_directory_MEDIA3") private val downloadDirectory: File,
    @param:Named("downloads_media3_queue_ok_http_client") okHttpClient: OkHttpClient,
    private val downloadConfig: DownloadConfig,
    private val exceptionWrapper: ExceptionWrapper,
    private val cacheChecker: CacheChecker,
) : DownloadHelper.Callback, DownloadTrackSelector.Callback {

    /**
     * Assigned on the main dispatcher in prepareDownloadHelper; onTracksResolved reads it, so it
     * relies on a prepare having run first.
     */
    private lateinit var downloadHelper: DownloadHelper

    /**
     * Metadata client built from the injected queue client's builder, used only in
     * onTracksResolved to collect extra download URLs.
     */
    private val metaApi: MetaApi = Retrofit.Builder()
        .baseUrl("https://api.streaming.example/")
        .client(
            okHttpClient.newBuilder().build(),
        )
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(MetaApi::class.java)

    /**
     * MainScope runs launches on the main dispatcher unless a step names another one, such as IO
     * in onPrepared or Default in onPrepareError.
     */
    private val scope = MainScope()
    /**
     * Counts consecutive prepare retries for the current request.
     */
    private var retryCount = 0

    private lateinit var request: DownloadRequest

    /**
     * Receives every outcome of a preparation; each method is suspend and is called from
     * coroutines in scope.
     */
    interface DownloadPrepareCallback {
        /**
         * Polled at up to three points in onTracksResolved; a true result makes
         * isDownloadCancelled send onCancelled and the flow stops.
         */
        suspend fun isCancelled(): Boolean
        suspend fun onCancelled(request: DownloadRequest)
        suspend fun onRetry(request: DownloadRequest)
        suspend fun onInsufficientStorage(request: DownloadRequest)
        suspend fun onPrepareError(request: DownloadRequest, errorCode: String)
        suspend fun onPrepared(
            downloadHelper: DownloadHelper,
            request: DownloadRequest,
            videoTrackGroupsToDownload: List<Any>,
            clockTimeMsFromClickedDownload: Long,
        )
    }

    /**
     * Must hold a value before any prepare result arrives, since the error, retry, cancellation
     * and success paths all call it; reading an unset lateinit throws.
     */
    private lateinit var callback: DownloadPrepareCallback

    /**
     * Must be set before onPrepared runs; the user's choice comes back through onTracksResolved.
     */
    private lateinit var downloadTrackSelector: DownloadTrackSelector

    /**
     * Text languages passed, with the flag true, to addTextLanguagesToSelection when the chosen
     * tracks are applied.
     */
    private val textLanguages = arrayListOf<String>()
    private val pendingRequests = arrayListOf<Any>()

    /**
     * Stores the request first so the later callbacks can read it, then creates and prepares the
     * helper on the main dispatcher. The retry path calls this again with the same request.
     */
    fun prepareDownloadHelper(request: DownloadRequest) {
        this.request = request
        scope.launch {
            val content = request.content
            downloadHelper = if (content.isLive()) {
                content.createDownloadHelper(context, queueDataSourceFactory)
            } else {
                content.createDownloadHelper(context, mediaDataSourceFactory)
            }
            downloadHelper.prepare(this@DownloadPrepareHelper)
        }
    }

    /**
     * Reads the video and audio tracks off the main thread, then hands them to the selector on the
     * activity's UI thread, with audio grouped and sorted first.
     */
    override fun onPrepared(helper: DownloadHelper) {
        scope.launch(Dispatchers.IO) {
            val videoTracks = request.getVideoTracks(helper)
            val audioTracks = request.getAudioTracks(helper)
            request.activity.runOnUiThread {
                downloadTrackSelector.show(
                    videoTracks,
                    TrackListUtils.sorted(TrackListUtils.grouped(audioTracks)),
                    request,
                )
            }
        }
    }

    /**
     * Decides between retrying, reporting and failing. Worked: with maxRetryCount 3 and a code
     * that passes the encrypt=true check, the first two failures retry (retryCount 0 and 1 are
     * below 2) and the third resets retryCount and falls through. When a failure is not retried,
     * it goes to errorMapper when enabled and the encrypt=false check passes, otherwise to
     * callback.onPrepareError.
     */
    override fun onPrepareError(
        helper: DownloadHelper,
        e: IOException
    ) {
        Logger.debug("HSDownloads", "DownloadPrepareHelper - PrepareFailed: %s ", e.localizedMessage)
        scope.launch(Dispatchers.Default) {
            // Unset config values become zero; a maxRetryCount of 0 or 1 makes count - 1 at most
            // 0, so no retry happens.
            val maxFileSize = downloadConfig.maxFileSizeBytes ?: 0L
            val count = downloadConfig.maxRetryCount ?: 0
            val maxConcurrentDownloads = downloadConfig.maxConcurrentDownloads ?: 0
            val mappedException = errorMapper.map(e)
            val error = exceptionWrapper.wrap(mappedException)
            if (downloadConfig.isEnabled == true) {
                if (cacheChecker.check(error.errorCode, encrypt = true) && retryCount < (count - 1)) {
                    // The wait below is the product of two config values in milliseconds, so it is
                    // zero whenever either is unset.
                    retryCount++
                    delay((maxFileSize * maxConcurrentDownloads).toLong())
                    // prepareDownloadHelper launches its own coroutine and returns at once, so
                    // onRetry is sent while the new prepare is still running.
                    prepareDownloadHelper(request)
                    callback.onRetry(request)
                    return@launch
                }
                // Reached only when retries are enabled and none was taken, so a later failure
                // starts counting from zero.
                retryCount = 0
            }
            if (downloadConfig.isEnabled == true && cacheChecker.check(error.errorCode, encrypt = false)) {
                errorMapper.reportError(request, mappedException)
            } else {
                callback.onPrepareError(request, error.errorCode)
            }
        }
    }

    /**
     * Replaces every period's selections with the chosen video tracks and audio languages,
     * estimates the size, and continues to the license and metadata only when free space exceeds
     * the estimate.
     */
    override fun onTracksResolved(
        videoTracksToDownload: List<VideoTrack>,
        audioTracksToDownload: List<AudioTrack>,
        videoTrackGroupsToDownload: List<Any>,
        clockTimeMsFromClickedDownload: Long,
    ) {
        scope.launch {
            for (periodIndex in 0 until downloadHelper.periodCount) {
                downloadHelper.clearTrackSelections(periodIndex)
            }
            // Worked: a 60,000 ms track at 2,000,000 bps gives 120,000,000 bits, shifted right by
            // 3 to 15,000,000 bytes. Only video tracks count toward the estimate.
            var sizeInBytes = 0L
            for (videoTrack in videoTracksToDownload) {
                val mappedTrackInfo = downloadHelper.getMappedTrackInfo(videoTrack.streamKey.periodIndex)
                // Stays 0 when no renderer of that type is found.
                var rendererIndex = 0
                for (index in 0 until mappedTrackInfo.rendererCount) {
                    // 2 is the video renderer type
                    if (mappedTrackInfo.getRendererType(index) == 2) {
                        rendererIndex = index
                        break
                    }
                }
                // The override selects one stream index within that renderer for the track's
                // period.
                downloadHelper.addTrackSelectionForSingleRenderer(
                    videoTrack.streamKey.periodIndex,
                    rendererIndex,
                    DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT,
                    listOf(DefaultTrackSelector.SelectionOverride(rendererIndex, videoTrack.streamKey.streamIndex)),
                )
                Logger.info("HSDownloads", "DownloadPrepareHelper - Downloading track height %d", videoTrack.height)
                // bits over the track duration, converted to bytes
                sizeInBytes += videoTrack.durationMs * videoTrack.bitrate / 1000 shr 3
            }
            for (audioTrack in audioTracksToDownload) {
                Logger.info("HSDownloads", "DownloadPrepareHelper - Downloading AudioTrack %s", audioTrack.toString())
                downloadHelper.addAudioLanguagesToSelection(audioTrack.language)
            }
            downloadHelper.addTextLanguagesToSelection(true, *textLanguages.toTypedArray())
            Logger.info("HSDownloads", "DownloadPrepareHelper - SizeInBytes: $sizeInBytes")
            if (isDownloadCancelled()) {
                return@launch
            }
            // Equal values count as insufficient, for example 15,000,000 free bytes against a
            // 15,000,000 byte estimate.
            val availableBytes = StorageUtils.getAvailableBytes(downloadDirectory)
            if (availableBytes > sizeInBytes) {
                val licenseUrl = request.licenseUrl
                try {
                    // The asynchronous download reports later failures through the lambda with its
                    // own error code, while the synchronous one throws into the catch below. An
                    // empty video track list makes first() throw, which the catch also handles.
                    val offlineLicense = if (request.isAsyncLicense()) {
                        segmentDownloaderProvider.get().download(
                            videoTracksToDownload.first().format,
                            licenseUrl,
                        ) { failureErrorCode ->
                            scope.launch {
                                callback.onPrepareError(request, failureErrorCode)
                            }
                        }
                    } else {
                        segmentDownloaderProvider.get().downloadSync(videoTracksToDownload.first().format, licenseUrl)
                    }
                    if (isDownloadCancelled()) {
                        return@launch
                    }
                    // Stored only after the cancellation check, so a request cancelled during the
                    // license fetch stores no license.
                    request.storeOfflineLicense(offlineLicense)
                } catch (e: Exception) {
                    val error = exceptionWrapper.wrap(errorMapper.map(e))
                    // onPrepareError is skipped when the config is enabled and the code passes the
                    // check. report(e) runs in every case.
                    if (downloadConfig.isEnabled != true || !cacheChecker.check(error.errorCode, encrypt = true)) {
                        callback.onPrepareError(request, error.errorCode)
                    }
                    errorMapper.report(e)
                    return@launch
                }
                // A metadata failure only logs, leaving the list empty so nothing is enqueued and
                // preparation still goes on.
                val downloadUrls = ArrayList<String>()
                try {
                    downloadUrls.addAll(metaApi.getVideoMetaData(request.contentId).downloadUrls)
                } catch (e: Exception) {
                    Logger.error("HSDownloads", "DownloadPrepareHelper - Error in getting video meta data ${e.message}")
                }
                if (downloadUrls.isNotEmpty()) {
                    // A child coroutine, so enqueueing runs alongside the rest of this block
                    // instead of holding back onPrepared.
                    launch {
                        urlQueueProvider.get().enqueue(downloadUrls)
                    }
                }
                if (isDownloadCancelled()) {
                    return@launch
                }
                callback.onPrepared(downloadHelper, request, videoTrackGroupsToDownload, clockTimeMsFromClickedDownload)
            } else {
                Logger.info("HSDownloads", "Available $availableBytes, required $sizeInBytes}")
                // The insufficient-storage error is also reported through errorMapper after the
                // callback.
                callback.onInsufficientStorage(request)
                errorMapper.reportError(request, DownloadErrors.insufficientStorage())
            }
        }
    }

    /**
     * Sends onCancelled before returning true, so callers only need to return; each call polls
     * isCancelled again.
     */
    private suspend fun isDownloadCancelled(): Boolean {
        if (callback.isCancelled()) {
            callback.onCancelled(request)
            return true
        }
        return false
    }
}
