/*
 * Runs a DeleteDownloadCleanUpTask for one id with the migration's cleanUpContext and suspends
 * until cleanUp returns.
 */
package com.melsania.android.media3.downloads.db

import com.melsania.android.media3.downloads.DeleteDownloadCleanUpTask
import kotlin.collections.setOfNotNull

internal suspend fun migrateExtraCleanUp(
    id: String,
    migration: Migration13to14) {
    DeleteDownloadCleanUpTask(setOfNotNull(id), migration.cleanUpContext).cleanUp()
}
