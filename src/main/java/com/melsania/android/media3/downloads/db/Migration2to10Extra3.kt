package com.melsania.android.media3.downloads.db

import com.melsania.android.media3.downloads.DeleteDownloadCleanUpTask

/**
 * Runs the delete clean-up task for the given download id during migration.
 * A null id results in an empty set of ids.
 */
private class Migration2to10Extra3(
    private val id: String?,
    private val context: ContextMigrationOne,
) {
    suspend fun execute() {
        // A null id does not skip the task: it still runs, just with no ids to clean up.
        DeleteDownloadCleanUpTask(setOfNotNull(id), context.downloadRepository).execute()
    }
}
