package com.melsania.android.downloads.db

import androidx.room.Dao
import androidx.room.Query

/** Its implementation, DownloadsDao_Impl, is written by hand in the form Room generates. */
@Dao
interface DownloadsDao {

    @Query("SELECT * FROM DownloadItem")
    fun getDownloads(): List<DownloadItem>

    @Query("SELECT * FROM DownloadItem")
    fun loadDownloads(): Any

    @Query("SELECT downloadId FROM DownloadItem")
    fun getDownloadIds(): List<String>

    /**
     * The return type is nullable, so callers must handle a missing result.
     */
    @Query("SELECT * FROM DownloadItem WHERE downloadId = :downloadId")
    fun getDownload(downloadId: String): DownloadItem?
}
