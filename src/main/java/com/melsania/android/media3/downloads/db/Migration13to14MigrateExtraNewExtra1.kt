/*
 * Maps an extra string to the migration helper's normalized download id.
 */
package com.melsania.android.media3.downloads.db

internal suspend fun computeNewExtra(
    migration: Migration13to14,
    extra: String): String {
    return migration.migrationHelper.normalizeDownloadId(extra)
}
