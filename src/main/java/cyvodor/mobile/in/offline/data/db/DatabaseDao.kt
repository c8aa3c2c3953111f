/*
 * Declares the Room queries on download_data. Rows are added, read and deleted by contentId, and
 * single columns are rewritten by contentId or, for progress and state, by playableUrl. Every
 * method suspends, so calls must come from a coroutine.
 */
package cyvodor.mobile.`in`.offline.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import cyvodor.mobile.`in`.offline.data.db.entities.DownloadEntity

@Dao
interface DatabaseDao {
    @Query("DELETE FROM download_data WHERE contentId = :contentId")
    suspend fun deleteById(contentId: String)

    /**
     * IGNORE leaves an existing row with the same contentId untouched, so inserting it again does
     * not reset its progress or state.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(downloadEntity: DownloadEntity)

    @Query("DELETE FROM download_data")
    suspend fun deleteAll()

    /**
     * An update that matches no row changes nothing and raises no error.
     */
    @Query("UPDATE download_data SET totalPlayTime = :totalPlayTime WHERE contentId = :contentId")
    suspend fun updateTotalPlayTime(contentId: String, totalPlayTime: Int)

    @Query("UPDATE download_data SET downloadState = :downloadState WHERE contentId = :contentId")
    suspend fun updateDownloadState(contentId: String, downloadState: Int)

    @Query("UPDATE download_data SET perDownload = :progress WHERE contentId = :contentId")
    suspend fun updateProgress(contentId: String, progress: Float)

    @Query("UPDATE download_data SET perDownload = :perDownload WHERE contentId = :contentId")
    suspend fun updatePerDownload(contentId: String, perDownload: Float)

    /**
     * Returns null when no row has this contentId.
     */
    @Query("SELECT * FROM download_data WHERE contentId = :contentId")
    suspend fun getDownloadedSongById(contentId: String): DownloadEntity?

    @Query("SELECT * FROM download_data")
    suspend fun getDownloadedSongs(): List<DownloadEntity?>?

    @Query("UPDATE download_data SET perDownload = :percentage WHERE contentId = :contentId")
    suspend fun updateDownloadPercentage(contentId: String, percentage: Float)

    /**
     * playableUrl is not declared unique, so every row sharing the URL is updated.
     */
    @Query("UPDATE download_data SET perDownload = :percentage WHERE playableUrl = :url")
    suspend fun updateDownloadPercentageByURL(url: String, percentage: Float)

    @Query("UPDATE download_data SET downloadState = :state WHERE playableUrl = :url")
    suspend fun updateDownloadStateByURL(url: String, state: Int)
}
