package com.norbelor.media.internal.obf.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.melsania.android.downloads.db.DownloadItem
import com.melsania.android.downloads.db.DownloadStateDao
import com.melsania.android.downloads.db.DownloadsAnalyticsDao
import com.melsania.android.downloads.db.DownloadsDao
import com.melsania.android.downloads.db.DownloadsOfflineWatchWidgetDao

/**
 * The ExoPlayer 2 downloads' Room database ("downloads_db", built by DownloadsModule). Its
 * implementation, ExoDownloadsDatabase_Impl, is written by hand in Room's generated form.
 */
@Database(entities = [DownloadItem::class], version = 15, exportSchema = false)
abstract class ExoDownloadsDatabase : RoomDatabase() {
    abstract fun downloadsDao(): DownloadsDao

    abstract fun downloadStateDao(): DownloadStateDao

    abstract fun downloadsAnalyticsDao(): DownloadsAnalyticsDao

    abstract fun offlineWatchWidgetDao(): DownloadsOfflineWatchWidgetDao
}
