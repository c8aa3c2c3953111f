/*
 * Migrates the extras of one download row during the 14-to-15 migration. It returns early when
 * extras are null or the cursor has no data. When the helper returns no extra content, it deletes
 * the download instead. Otherwise it writes widget and analytics-context values and then updates
 * the matching row in new_downloads.
 */
package com.melsania.android.downloads.db

import android.content.ContentValues
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melsania.android.downloads.DeleteDownloadsByIds
import com.norbelor.media.internal.obf.db.MigrationCursorUtils
import kotlin.collections.setOfNotNull

internal suspend fun Migration14to15.migrateExtrasContent(
    extras: String?,
    cursor: Cursor,
    analyticsContext: String,
    contentId: String?,
    database: SupportSQLiteDatabase,
    downloadId: String?
) {
    // Skip if no extras are present
    if (null == extras) {
        return
    }

    // Skip if no data is present
    if (MigrationCursorUtils.isEmpty(cursor)) {
        return
    }

    // A null result sends the row to deletion below instead of migration.
    val extraContent = helper.getExtraContent(analyticsContext)

    // Just delete if `extraContent` is null
    if (null == extraContent) {
        // When contentId is null, setOfNotNull gives an empty set.
        DeleteDownloadsByIds(setOfNotNull(contentId), downloadsDao).execute()
        return
    }
    database.x0(
        /* table = */
        "download_offline_watch_widget",
        /* values = */
        ContentValues().apply {
            put("content_id", contentId)
            put("download_id", downloadId)
            put("offline_watch_widget", "")
        }
    )
    val analytics = extraContent.analyticsContext
    // The analytics-context values are only written when the extra content carries one.
    if (null != analytics) {
        database.x0(
            /* table = */
            "download_analytics_context",
            /* values = */
            ContentValues().apply {
                put("content_id", contentId)
                put("download_id", downloadId)
                put("analytics_context", analytics)
            }
        )
    }
    // The key column is id when the cursor has an id column and download_id otherwise. Parameter 3
    // binds contentId or downloadId to match, and use closes the statement after it runs.
    database.compileStatement(
        """UPDATE new_downloads SET download_info = ?, content_info = ? WHERE ${if (MigrationCursorUtils.hasIdColumn(cursor)) "id" else "download_id"} = ?"""
    ).apply {
        // Sets download_info to null and content_info to an empty string.
        MigrationCursorUtils.bindNullableString(this, 1, null)
        MigrationCursorUtils.bindNullableString(this, 2, "")
        MigrationCursorUtils.bindNullableString(this, 3, if (MigrationCursorUtils.hasIdColumn(cursor)) contentId else downloadId)
    }.use { it.execute() }
}
