package com.norbelor.media.internal.obf.media3downloads

import androidx.media3.exoplayer.offline.DownloadManager
import com.melsania.android.media3.downloads.DownloadConfig
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences

/**
 * The media3 download config read from DownloadSharedPreferences: a setting that was never stored
 * is null; the parallel limits default to DownloadManager's, and no segment count is set.
 */
class SharedPreferencesDownloadConfig(downloadSharedPreferences: DownloadSharedPreferences) : DownloadConfig {
    private val preferences = downloadSharedPreferences.preferences

    private fun int(key: String): Int? = if (preferences.contains(key)) preferences.getInt(key, 0) else null

    private fun set(key: String): Set<String?>? = preferences.getStringSet(key, null)

    override val isEnabled: Boolean?
        get() = if (preferences.contains("downloads_enabled")) preferences.getBoolean("downloads_enabled", false) else null

    override val maxRetryCount: Int? get() = int("max_retry_count")

    override val allowedNetworks: Set<String?>? get() = set("allowed_networks")

    override val excludedTitles: Set<String?>? get() = set("excluded_titles")

    override val supportedCodecs: Set<String?>? get() = set("supported_codecs")

    override val maxFileSizeBytes: Long?
        get() = if (preferences.contains("max_file_size_bytes")) preferences.getLong("max_file_size_bytes", 0) else null

    override val maxConcurrentDownloads: Int? get() = int("max_concurrent_downloads")

    override val maxParallelDownloadLimit: Int
        get() = int("max_parallel_download_limit") ?: DownloadManager.DEFAULT_MAX_PARALLEL_DOWNLOADS

    override val maxParallelQueueDownloadLimit: Int
        get() = int("max_parallel_queue_download_limit") ?: DownloadManager.DEFAULT_MAX_PARALLEL_DOWNLOADS

    override val initialSegmentsCount: Int get() = int("initial_segments_count") ?: 0
}
