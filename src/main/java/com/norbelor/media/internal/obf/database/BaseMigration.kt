package com.norbelor.media.internal.obf.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melsania.android.media3.downloads.db.DownloadsDao_Impl

/**
 * One step of a downloads database's version chain (1 to 15). No schema older than 15 ships with
 * this build, so a step brings an older database to the current DownloadItem table (createTable;
 * the media3 one by default).
 */
open class BaseMigration(
    startVersion: Int = 1,
    endVersion: Int = 2,
    private val createTable: String = DownloadsDao_Impl.CREATE_TABLE,
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(createTable)
    }
}
