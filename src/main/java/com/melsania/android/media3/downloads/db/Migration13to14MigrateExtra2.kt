/*
 * Runs the same cleanup as migrateExtraCleanUp, wrapping the id in a one-element set with the
 * migration's cleanUpContext.
 */
package com.melsania.android.media3.downloads.db

import com.melsania.android.media3.downloads.DeleteDownloadCleanUpTask
import kotlin.collections.setOfNotNull

internal suspend fun migrateExtraFallbackCleanUp(
    id: String,
    migration: Migration13to14) {
    DeleteDownloadCleanUpTask(setOfNotNull(id), migration.cleanUpContext).cleanUp()
}
