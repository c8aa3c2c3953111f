/*
 * Supplies application-wide singletons through Hilt: the Room database and its DAO, a shared media
 * database provider, two media caches and the settings DataStore. Dependencies chain through
 * parameters. The DAO comes from the database, both caches index their content through the one
 * DatabaseProvider, and the player cache reads its size limit from DataStoreManager, which wraps
 * the DataStore from provideDatastore. Each provider is @Singleton, so each object is built once
 * and every later injection reuses it.
 */
package cyvodor.mobile.`in`.offline

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import cyvodor.mobile.`in`.offline.data.dataStore.DataStoreManager
import cyvodor.mobile.`in`.offline.data.db.DatabaseDao
import cyvodor.mobile.`in`.offline.data.db.CyvoDorDatabase
import cyvodor.mobile.`in`.offline.extension.settingsDataStore

@Module
@InstallIn(SingletonComponent::class)
@UnstableApi
object MusicServiceModule {
    /**
     * The 1-to-2 migration keeps existing rows, but an upgrade from any other version with no
     * migration path drops and recreates the tables. allowMainThreadQueries stops Room from
     * throwing when DAO calls run on the main thread.
     */
    @Singleton
    @Provides
    fun provideMusicDatabase(@ApplicationContext context: Context): CyvoDorDatabase = Room
        .databaseBuilder(context, CyvoDorDatabase::class.java, "PlayboxTVDB")
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .addMigrations(object : Migration(1, 2) {
            // Adds the adsUrl column unless an earlier schema already has it.
            override fun migrate(database: SupportSQLiteDatabase) {
                val c = database.query("PRAGMA table_info(downloadVideo)")
                var found = false
                c.use {
                    val nameIndex = it.getColumnIndex("name")
                    while (it.moveToNext()) {
                        if (it.getString(nameIndex) == "adsUrl") {
                            found = true
                            break
                        }
                    }
                }
                if (!found) {
                    database.execSQL("ALTER TABLE downloadVideo ADD COLUMN 'adsUrl' TEXT DEFAULT ''")
                }
            }
        })
        .build()

    @Singleton
    @Provides
    fun provideDatabaseDao(cyvoDorDatabase: CyvoDorDatabase): DatabaseDao = cyvoDorDatabase.getDao()

    @Singleton
    @Provides
    fun provideDatabaseProvider(
        @ApplicationContext context: Context
    ): DatabaseProvider = StandaloneDatabaseProvider(context)


    /**
     * The evictor never removes entries, so cache size never pushes a download out. The player
     * cache uses a separate directory because a SimpleCache locks its folder, and two instances
     * cannot share one.
     */
    @Singleton
    @DownloadCache
    @Provides
    fun provideDownloadCache(
        @ApplicationContext context: Context,
        databaseProvider: DatabaseProvider,
    ): SimpleCache = SimpleCache(
        context.filesDir.resolve("download"),
        NoOpCacheEvictor(),
        databaseProvider
    )

    @Singleton
    @PlayerCache
    @Provides
    fun providePlayerCache(
        @ApplicationContext context: Context,
        databaseProvider: DatabaseProvider,
        dataStoreManager: DataStoreManager
    ): SimpleCache {
        // Cache size in megabytes; -1 means unlimited.
        val size = runBlocking {
            // runBlocking waits for the first stored value, so building this cache blocks the
            // injecting thread until the DataStore has been read.
            dataStoreManager.flow.first()
        }.toInt()
        if (size == -1) return SimpleCache(
            context.filesDir.resolve("exoplayer"),
            NoOpCacheEvictor(),
            databaseProvider
        )
        // The limit becomes bytes, e.g. 256 gives 256 * 1024 * 1024 = 268,435,456. Least recently
        // used spans are evicted once the cache grows past it.
        return SimpleCache(
            context.filesDir.resolve("exoplayer"),
            LeastRecentlyUsedCacheEvictor(size * 1024 * 1024L),
            databaseProvider
        )
    }

    @Singleton
    @Provides
    fun provideDatastoreManager(settingsDataStore: DataStore<Preferences>): DataStoreManager {
        return DataStoreManager(
            settingsDataStore
        )
    }

    @Singleton
    @Provides
    fun provideDatastore(@ApplicationContext context: Context): DataStore<Preferences> {
        return context.settingsDataStore
    }
}
