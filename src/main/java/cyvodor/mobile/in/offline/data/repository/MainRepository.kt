/*
 * Wraps the download table's data-access object so callers can read and write download records off
 * the main thread. Reads are cold flows that run their query once for each collection, with the
 * query moved to the IO dispatcher. Writes are suspend functions that switch to IO for the
 * duration of the call.
 */
package cyvodor.mobile.`in`.offline.data.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import cyvodor.mobile.`in`.offline.data.dataStore.DataStoreManager
import cyvodor.mobile.`in`.offline.data.db.LocalDataSource
import cyvodor.mobile.`in`.offline.data.db.entities.DownloadEntity
import cyvodor.mobile.`in`.utils.Logger

@Singleton
class MainRepository @Inject constructor(
    val localDataSource: LocalDataSource,
    dataStoreManager: DataStoreManager,
    @ApplicationContext context: Context
) {

    /**
     * Each collection runs the lookup again and emits one value, which is null when no row matches
     * contentId.
     */
    fun getDownloadedSongById(contentId: String): Flow<DownloadEntity?> = flow {
        emit(localDataSource.databaseDao.getDownloadedSongById(contentId))
    }.flowOn(Dispatchers.IO)

    /**
     * flowOn moves the query off the collector's dispatcher, and each collection emits only one
     * snapshot, not later changes.
     */
    fun getDownloadedSongs(): Flow<List<DownloadEntity?>?> = flow {
        emit(localDataSource.databaseDao.getDownloadedSongs())
    }.flowOn(Dispatchers.IO)

    suspend fun insertSong(songEntity: DownloadEntity) {
        withContext(Dispatchers.IO) {
            localDataSource.databaseDao.insert(songEntity)
            // The log runs after the insert returns, so a throwing insert skips it.
            Logger.logWithTag("insertSong", "insertSong songEntity:$songEntity")
        }
    }

    suspend fun updateDownloadPercentage(contentId: String, percentage: Float) {
        withContext(Dispatchers.IO) {
            localDataSource.databaseDao.updateDownloadPercentage(contentId, percentage)
        }
    }

    /**
     * This does the same update as updateDownloadPercentage, but it selects rows by URL.
     */
    suspend fun updateDownloadPercentageByURL(url: String, percentage: Float) {
        withContext(Dispatchers.IO) {
            localDataSource.databaseDao.updateDownloadPercentageByURL(url, percentage)
        }
    }

    /**
     * state goes to the DAO unchecked.
     */
    suspend fun updateDownloadState(contentId: String, state: Int) {
        withContext(Dispatchers.IO) {
            localDataSource.databaseDao.updateDownloadState(contentId, state)
        }
    }

    suspend fun updateDownloadStateByURL(url: String, state: Int) {
        withContext(Dispatchers.IO) {
            localDataSource.databaseDao.updateDownloadStateByURL(url, state)
        }
    }
}
