package com.melsania.android.media3.downloads

/**
 * Every setting is nullable, so readers must handle an absent value.
 */
interface DownloadConfig {

    val isEnabled: Boolean?

    val maxRetryCount: Int?

    val allowedNetworks: Set<String?>?

    val excludedTitles: Set<String?>?

    val supportedCodecs: Set<String?>?

    val maxFileSizeBytes: Long?

    val maxConcurrentDownloads: Int?

}
