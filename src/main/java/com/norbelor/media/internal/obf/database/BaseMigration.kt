package com.norbelor.media.internal.obf.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melsania.android.media3.downloads.db.DownloadsDao_Impl

/**
 * One step of the media3 downloads database's version chain (1 to 15). No schema older than 15
 * ships with this build, so a step brings an older database to the current DownloadItem table.
 */
open class BaseMigration(startVersion: Int = 1, endVersion: Int = 2) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(DownloadsDao_Impl.CREATE_TABLE)
    }
}
