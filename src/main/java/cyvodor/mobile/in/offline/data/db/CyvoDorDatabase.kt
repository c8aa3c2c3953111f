/*
 * Room database over the single DownloadEntity table at schema version 4, with no schema export;
 * getDao hands out the DAO that runs the queries.
 */
package cyvodor.mobile.`in`.offline.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import cyvodor.mobile.`in`.offline.data.db.entities.DownloadEntity

@Database(
    entities = [DownloadEntity::class],
    version = 4,
    exportSchema = false
)

abstract class CyvoDorDatabase : RoomDatabase() {
    abstract fun getDao(): DatabaseDao

}
