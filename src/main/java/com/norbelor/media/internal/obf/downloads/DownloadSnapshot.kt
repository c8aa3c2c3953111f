package com.norbelor.media.internal.obf.downloads

/** A download as DownloadsMigrationHelper reads it when building a migration plan. */
data class DownloadSnapshot(val downloadId: String)
