package com.norbelor.media.internal.obf.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.melsania.android.media3.downloads.db.DownloadItem
import com.melsania.android.media3.downloads.db.DownloadStateDao
import com.melsania.android.media3.downloads.db.DownloadsAnalyticsDao
import com.melsania.android.media3.downloads.db.DownloadsDao
import com.melsania.android.media3.downloads.db.DownloadsOfflineWatchWidgetDao

/**
 * The media3 downloads' Room database ("downloads_db", built by the media3 DownloadsModule). Its
 * implementation, DownloadsDatabase_Impl, is written by hand in Room's generated form.
 */
@Database(entities = [DownloadItem::class], version = 15, exportSchema = false)
abstract class DownloadsDatabase : RoomDatabase() {
    abstract fun downloadsDao(): DownloadsDao

    abstract fun downloadStateDao(): DownloadStateDao

    abstract fun downloadsAnalyticsDao(): DownloadsAnalyticsDao

    abstract fun downloadsOfflineWatchWidgetDao(): DownloadsOfflineWatchWidgetDao
}
