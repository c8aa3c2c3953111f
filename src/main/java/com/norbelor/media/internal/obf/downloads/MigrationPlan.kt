package com.norbelor.media.internal.obf.downloads

/** The migration DownloadsMigrationHelper plans for one download. */
data class MigrationPlan(val downloadId: String)
