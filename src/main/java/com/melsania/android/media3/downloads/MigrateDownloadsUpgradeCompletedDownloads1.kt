package com.melsania.android.media3.downloads

import com.norbelor.media.internal.obf.entry.DownloadEntry
import com.norbelor.media.internal.obf.migration.MigrateDownloads

// Upgrade step for one completed download; captures the migration owner and the download.
internal class MigrateDownloadsUpgradeCompletedDownloads1(
    private val owner: MigrateDownloads,
    private val download: DownloadEntry,
) {
    /**
     * Every call throws a NullPointerException, which callers must expect.
     */
    suspend fun execute() {
        // Read but not used before the throw.
        val completedState = MigrateDownloads.COMPLETED_STATE
        // This step has no working target and always fails.
        throw NullPointerException()
    }
}
