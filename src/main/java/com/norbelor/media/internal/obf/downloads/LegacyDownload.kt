package com.norbelor.media.internal.obf.downloads

/** A download stored by the earlier downloads library, as DownloadsMigrationHelper finds it. */
data class LegacyDownload(val downloadInfo: String?, val analyticsContext: String?)
