/*
 * Declares Room access to the DownloadItem table: three queries read every row, one fetches a row
 * by downloadId, and a suspending update writes changed items back.
 */
package com.melsania.android.media3.downloads.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

/**
 * Its implementation, DownloadsDao_Impl, is written by hand in the form Room generates.
 */
@Dao
interface DownloadsDao {
    @Query("SELECT * FROM DownloadItem")
    fun getDownloads(): List<*>

    @Query("SELECT * FROM DownloadItem")
    fun downloadSnapshot(): Any

    @Query("SELECT * FROM DownloadItem")
    fun getDownloadList(): List<*>

    /**
     * Yields null when no row has that id.
     */
    @Query("SELECT * FROM DownloadItem WHERE downloadId = :downloadId")
    fun getDownload(downloadId: String): DownloadItem?

    @Update
    suspend fun updateDownloads(downloadItems: List<DownloadItem>)
}
