package com.galsavik.jioads.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.Utility
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Each instance serves one batch. isCacheRequest switches between writing files to disk and
 * returning content in memory. A non-empty prefKeyName replaces the URL as the preference key for
 * every file in the batch.
 */
class MediaCacheDownloader(private val context: Context,
                            private val fileUrls: Map<String, String>,
                            private val adId: String,
                            private val dirName: String,
                            private val isCacheRequest: Boolean,
                            private val mediaType: JioAds.MediaType,
                            private val callback: ResponseCallback?,
                            private val useExecutor: Boolean,
                            private val prefKeyName: String?) {

    /**
     * Reset before each HTTP cache write and set when writing fails, so the file is deleted
     * instead of being recorded.
     */
    private var partialDownload = false
    /**
     * Set by start when it is called on the main thread, so the result is posted back to the main
     * looper even though useExecutor is false.
     */
    private var postedFromMain = false

    interface ResponseCallback {
        /**
         * Keys match those of fileUrls, but a key whose download threw has no entry, so the map
         * can be smaller or empty.
         */
        fun onResponses(responses: Map<String, CacheResponse>?)
    }

    /**
     * data is a ByteArray of content, a "path#adId" String for cached video or audio, or null.
     * errorMessage is private and cannot be read by callers.
     */
    inner class CacheResponse(val key: String, val data: Any?, private val errorMessage: String?) {
    }

    // Executor only source to create an executor service
    private fun createExecutor(): ExecutorService = Executors.newSingleThreadExecutor()

    private fun fetchAndCache() {

        val responses = HashMap<String, CacheResponse>()
        try {
            // Only VIDEO gets its own preference store; every other type, AUDIO included, shares
            // the image store.
            val cachePref = if (mediaType == JioAds.MediaType.VIDEO) {
                PrefsStore.instance.getSharedPreferences(context, "video_cache_pref")
            } else {
                PrefsStore.instance.getSharedPreferences(context, "image_cache_pref")
            }
            var errorMessage: String? = null
            // Each key is handled on its own; errorMessage and data are reset at the top of every
            // pass.
            for (key in fileUrls.keys) {
                val fileUrl = fileUrls[key]
                var data: Any? = null
                errorMessage = null
                // A malformed URL throws MalformedURLException, an IOException that is caught
                // outside the loop, so the remaining keys are skipped and the callback gets the
                // entries gathered so far.
                val url = URL(fileUrl)
                val localPath = Utility.isFileCached(fileUrl, cachePref, prefKeyName)
                if (localPath != null) {
                    Logger.instance.debug("File already fetched during cache.")
                    // Read local file and deliver
                    if (!isCacheRequest) {
                        var input: FileInputStream? = null
                        try {
                            input = FileInputStream(File(localPath))
                            data = Utility.readBytes(input)
                        } catch (e: Exception) {
                            Utility.printStacktrace(e)
                            data = null
                        } finally {
                            input?.close()
                        }
                        Logger.instance.debug("image picked from local storage")
                    }
                } else if (fileUrl != null && fileUrl.lowercase(Locale.getDefault()).contains("file:///")) {
                    if (!isCacheRequest) {
                        var input: InputStream? = null
                        try {
                            input = url.openConnection().inputStream
                            data = Utility.readBytes(input)
                        } catch (e: Exception) {
                            Utility.printStacktrace(e)
                            data = null
                        } finally {
                            input?.close()
                        }
                        Logger.instance.debug("image picked from local storage2")
                    }
                } else {
                    var connection: HttpURLConnection? = null
                    try {
                        // A URL whose connection is not HTTP fails this cast and falls to the
                        // catch below, which skips the key.
                        connection = url.openConnection() as HttpURLConnection
                        connection.apply {
                            requestMethod = "GET"
                            readTimeout = 20000
                            connectTimeout = 20000
                            instanceFollowRedirects = true
                            doOutput = false
                            connect()
                        }
                        if (isCacheRequest) {
                            // With no Cache-Control header the file is kept for one day,
                            // 86,400,000 ms.
                            var defaultTTLValueToBeStored: Long = 86400000L
                            val headers = connection.headerFields
                            if (!headers.containsKey("Cache-Control")) {
                                Logger.instance.debug("cache-control header absent")
                            } else {
                                // Once the header is present, the TTL starts at 0, so a header
                                // without max-age makes the file uncacheable.
                                defaultTTLValueToBeStored = 0
                                // A malformed header value keeps the age parsed so far
                                try {
                                    val values = headers["Cache-Control"]
                                    if (values != null) {
                                        // Values are applied in order and the last match wins:
                                        // ["max-age=600", "no-cache"] ends at 0. A single value
                                        // such as "no-cache, max-age=600" hits the first branch
                                        // and also gives 0.
                                        for (string in values) {
                                            if (string.contains("no-cache") || string.contains("no-store") || string.contains("must-revalidate") || string.contains("proxy-revalidate")) {
                                                defaultTTLValueToBeStored = 0
                                            } else if (string.contains("max-age")) {
                                                val beginIndex = string.indexOf("=", string.indexOf("max-age"))
                                                // Takes the value after max-age's "=" up to the
                                                // next ",": "max-age=600" and "max-age=600, public"
                                                // both give 600 * 1000 = 600,000 ms.
                                                defaultTTLValueToBeStored = (string.substring(beginIndex + 1).substringBefore(",").trim().toLong() * 1000)
                                                Logger.instance.debug("Media Max Age value = $defaultTTLValueToBeStored")
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            // A zero TTL records a null-data entry and writes nothing; the finally
                            // block disconnects again, which is harmless.
                            if (defaultTTLValueToBeStored == 0L) {
                                connection.disconnect()
                                responses[key] = CacheResponse(key, null, errorMessage)
                                continue
                            }
                            // The TTL is capped at one day: max-age=172800 gives 172,800,000 ms,
                            // which drops to 86,400,000.
                            if (defaultTTLValueToBeStored > 86400000L) {
                                defaultTTLValueToBeStored = 86400000L
                            }
                            var cacheKey = fileUrl
                            if (TextUtils.isEmpty(prefKeyName)) {
                                // If no cache key is specified, strip query params from the url
                                if (cacheKey != null && cacheKey.contains("?")) {
                                    cacheKey = cacheKey.substring(0, cacheKey.indexOf("?"))
                                }
                            } else {
                                cacheKey = prefKeyName
                            }
                            // mkdir creates only the last directory level, under the app's private
                            // files directory.
                            val dir = File(context.filesDir?.absolutePath + File.separator + dirName)
                            if (!dir.exists()) {
                                dir.mkdir()
                            }
                            // The millisecond prefix, as in "<millis>__a.mp4", keeps repeated
                            // downloads of the same name from overwriting each other.
                            val localFile = File(dir, "" + System.currentTimeMillis() + "__" + Utility.getName(url.path))
                            var output: BufferedOutputStream? = null
                            var input: InputStream? = null
                            var bytes: ByteArray? = null
                            partialDownload = false
                            try {
                                output = BufferedOutputStream(FileOutputStream(localFile))
                                input = connection.inputStream
                                bytes = Utility.readBytes(input)
                                output.write(bytes)
                                output.flush()
                            } catch (e: Exception) {
                                partialDownload = true
                                Utility.printStacktrace(e)
                            } finally {
                                output?.close()
                                input?.close()
                            }
                            connection.disconnect()
                            // If reading threw, bytes is still null here, so a failed download
                            // reports null data.
                            data = bytes
                            if (!partialDownload) {
                                //Store localFile path against fileUrl key
                                Logger.instance.debug("$mediaType File Cached at : $cacheKey")
                                // The expiry is stored as an absolute time: the current millis
                                // plus the capped TTL.
                                val cacheExpiryTime = (defaultTTLValueToBeStored + System.currentTimeMillis())
                                cacheKey?.let { Utility.storeCachedFileDetail(localFile.absolutePath, cacheExpiryTime, cachePref, it) }
                                if (mediaType == JioAds.MediaType.VIDEO || mediaType == JioAds.MediaType.AUDIO) {
                                    // Video and audio are delivered as a file path with the ad id
                                    // appended after "#". Images keep their bytes.
                                    data = localFile.absolutePath + "#" + adId
                                }
                            } else {
                                Logger.instance.debug("file was partially downloaded, deleting from ${localFile.absolutePath}")
                                localFile.delete()
                            }
                        } else {
                            // Outside cache mode, only a 200 response is read; any other status
                            // gives null data.
                            val responseCode: Int = connection.responseCode
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                var input: InputStream? = null
                                try {
                                    input = connection.inputStream
                                    data = Utility.readBytes(input)
                                } catch (e: Exception) {
                                    Utility.printStacktrace(e)
                                    data = null
                                } finally {
                                    input?.close()
                                }
                                connection.disconnect()
                            } else {
                                data = null
                            }
                        }
                    } catch (e: Exception) {
                        // The message is kept in errorMessage, but continue skips the put, so it
                        // never reaches the callback.
                        Logger.instance.error("Exception while downloading file: ${Utility.printStacktrace(e)}")
                        errorMessage = e.message
                        // A failed URL gets no entry, so a run in which every URL fails reports
                        // an empty map once.
                        continue
                    } finally {
                        connection?.disconnect()
                    }
                }
                responses[key] = CacheResponse(key, data, errorMessage)
            }
        } catch (e: IOException) {
            Logger.instance.debug("Exception while downloading file: ${Utility.printStacktrace(e)}")
        }

        // The callback runs on the calling thread only for a direct background call. Executor
        // runs, including those started from the main thread, post it to the main looper.
        if (!useExecutor && !postedFromMain) {
            callback?.onResponses(responses)
        } else {
            Handler(Looper.getMainLooper()).post {
                callback?.onResponses(responses)
            }
        }

    }

    /**
     * Every call builds a new single-thread executor. shutdown() right after submit still lets the
     * submitted task finish.
     */
    fun start() {
        if (useExecutor) {
            val executor = createExecutor()
            executor.submit { fetchAndCache() }
            executor.shutdown()
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            // This flag is set before the task is submitted, and submit happens-before the task
            // runs, so the worker sees the value.
            postedFromMain = true
            val executor = createExecutor()
            executor.submit { fetchAndCache() }
            executor.shutdown()
        } else {
            // Already off the main thread, so the work runs inline and the callback fires before
            // start returns.
            fetchAndCache()
        }
    }
}
