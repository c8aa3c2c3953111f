package com.melsania.android.media3.downloads.db

import androidx.room.Dao
import com.norbelor.media.internal.obf.query.UpdateFloatQuery

/**
 * Room generates the implementation of these queries at compile time.
 */
@Dao
internal interface DownloadsDao {
    fun getDownloads(): List<*>

    fun downloadSnapshot(): Any

    fun getDownloadList(): List<*>

    fun getDownload(): UpdateFloatQuery
}
