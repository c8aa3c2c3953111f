/*
 * Carries legacy watch data for one download into newer tables, or runs a cleanup when there is
 * none. After the null and empty-cursor checks, findLegacyDownload(analyticsContext) chooses the
 * path. With data, widget and optional analytics rows go to database.x0 and new_downloads takes
 * the legacy downloadInfo. Without data, DeleteDownloadCleanUpTask runs on contentId.
 */
package com.melsania.android.media3.downloads.db

import android.content.ContentValues
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melsania.android.media3.downloads.DeleteDownloadCleanUpTask
import com.norbelor.media.internal.obf.cursor.CursorHelper
import kotlin.collections.setOfNotNull

internal suspend fun migrateExtrasContent(
    extras: String?,
    cursor: Cursor,
    migration: Migration14to15,
    analyticsContext: String,
    contentId: String,
    database: SupportSQLiteDatabase,
    downloadId: String) {
    // A null extras leaves the database untouched.
    if (extras == null)
        return
    // When CursorHelper reports the cursor empty, nothing is written or cleaned up.
    if (CursorHelper.isEmpty(cursor))
        return
    val migrationWatchData = migration.migrationHelper.findLegacyDownload(analyticsContext)
    if (migrationWatchData != null) {
        val content = ContentValues()
        content.put("content_id", contentId)
        content.put("download_id", downloadId)
        // The widget column is stored as an empty string, not a legacy value.
        content.put("offline_watch_widget", "")
        database.x0("download_offline_watch_widget", content)
        val analytics = migrationWatchData.analyticsContext
        if (analytics != null) {
            val ctx = ContentValues()
            ctx.put("content_id", contentId)
            ctx.put("download_id", downloadId)
            ctx.put("analytics_context", analytics)
            database.x0("download_analytics_context", ctx)
        }
        // Older tables key rows by "id", newer ones by "download_id".
        val statement = database.compileStatement("UPDATE new_downloads SET " +
                "download_info = ?, " + "content_info = ? " + "WHERE " + if (CursorHelper.hasIdColumn(cursor)) {
            "id"
        } else {
            "download_id"
        } + " = ?")
        CursorHelper.bindString(statement, 1, migrationWatchData.downloadInfo)
        // content_info is reset to an empty string.
        CursorHelper.bindString(statement, 2, "")
        // The third placeholder follows the same column choice: contentId for id, downloadId
        // otherwise.
        CursorHelper.bindString(statement, 3, if (CursorHelper.hasIdColumn(cursor)) contentId else downloadId)
        statement.execute()
        statement.close()
    } else {
        DeleteDownloadCleanUpTask(setOfNotNull(contentId), migration.cleanUpContext).cleanUp()
    }
}
