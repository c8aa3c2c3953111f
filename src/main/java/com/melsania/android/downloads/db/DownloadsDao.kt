package com.melsania.android.downloads.db

import androidx.room.Dao
import com.norbelor.media.internal.obf.query.UpdateFloatQuery

@Dao
interface DownloadsDao {

    fun getDownloads(): List<DownloadedContent>

    fun loadDownloads(): Any

    fun getDownloadIds(): List<String>

    /**
     * The return type is nullable, so callers must handle a missing result.
     */
    fun getDownload(): UpdateFloatQuery?
}
