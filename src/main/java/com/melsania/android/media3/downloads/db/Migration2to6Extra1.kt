package com.melsania.android.media3.downloads.db

import com.melsania.android.media3.downloads.DeleteDownloadCleanUpTask

/**
 * Runs the delete clean-up task for the given download id during migration.
 */
private class Migration2to6Extra1(
    private val id: String,
    private val context: ContextMigrationTwo,
) {
    suspend fun execute() {
        // The id cannot be null here, so the task always gets exactly one id.
        DeleteDownloadCleanUpTask(setOf(id), context.downloadRepository).execute()
    }
}
