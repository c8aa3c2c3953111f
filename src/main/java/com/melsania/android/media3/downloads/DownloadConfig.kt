package com.melsania.android.media3.downloads

/**
 * Every setting but the parallel limits and segment count is nullable, so readers must handle an
 * absent value.
 */
interface DownloadConfig {

    val isEnabled: Boolean?

    val maxRetryCount: Int?

    val allowedNetworks: Set<String?>?

    val excludedTitles: Set<String?>?

    val supportedCodecs: Set<String?>?

    val maxFileSizeBytes: Long?

    val maxConcurrentDownloads: Int?

    /** How many downloads run at once, and the threads each loads segments on. */
    val maxParallelDownloadLimit: Int

    val maxParallelQueueDownloadLimit: Int

    /** How many segments a new download starts with; 0 for all. */
    val initialSegmentsCount: Int
}
