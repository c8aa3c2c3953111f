/*
 * Supplies the singleton graph with a download database provider, a downloads directory and two
 * nullable download caches. The suspend flag named useMedia3ForVod decides which of the two caches
 * is built. Each cache provider reads that flag synchronously, then either returns null or wraps
 * the cache it gets from its Provider. A creation failure does not fail injection: it is logged,
 * passed to every registered DownloadListener and turned into null.
 */
package com.melsania.player.core.cache

import android.content.Context

import androidx.annotation.OptIn

import com.melsania.android.downloads.listener.DownloadListener
import com.google.android.exoplayer2.upstream.cache.Cache
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.ExoDatabaseProvider
import com.norbelor.media.internal.obf.log.Logger
import com.norbelor.media.internal.obf.download.ExoDownloadCache
import com.norbelor.media.internal.obf.download.Media3DownloadCache

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

/**
 * Provides cache-related dependencies with Media3 feature flag support.
 */
@Module
@InstallIn(SingletonComponent::class)
object CacheModule {

    private const val TAG = "CacheModule"

    /**
     * Unscoped, so each injection creates a new ExoDatabaseProvider.
     */
    @Provides
    @OptIn
    fun providesDatabaseProvider(
        @ApplicationContext context: Context,
    ): DatabaseProvider = ExoDatabaseProvider(context)

    /**
     * Scoped to the singleton component, so the directory is resolved and created once per graph.
     */
    @Provides
    @Singleton
    @Named("downloads_directory_MEDIA3")
    fun providesDownloadDirectory(
        @ApplicationContext context: Context,
    ): File {
        // getExternalFilesDir returns null when shared storage is unavailable, so the app-private
        // internal files directory is used instead.
        val directory = context.getExternalFilesDir(null) ?: context.filesDir
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    /**
     * Provides ExoPlayer download cache.
     * Returns null when the useMedia3ForVod flag is enabled.
     */
    @Provides
    fun providesExoDownloadCache(
        cacheProvider: Provider<Cache>,
        @Named("useMedia3ForVod") useMedia3ForVodProvider: suspend () -> Boolean,
        listeners: CopyOnWriteArraySet<DownloadListener>,
    ): ExoDownloadCache? {
        // Check feature flag via runBlocking
        val useMedia3 = runBlocking { useMedia3ForVodProvider() }

        // runBlocking blocks the injecting thread until the suspend flag returns, and a true value
        // makes this binding yield null.
        if (useMedia3) {
            Logger.info(TAG, "ExoPlayer cache disabled (Media3 mode) - returning null")
            return null
        }

        // The Cache is taken from its Provider only here, so in Media3 mode the ExoPlayer cache is
        // never built.
        return try {
            ExoDownloadCache(cacheProvider.get())
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to create ExoPlayer cache", e)
            // Listeners hear of the failure before null is returned, which lets injection
            // complete.
            listeners.forEach { it.onError(e) }
            null
        }
    }

    /**
     * Provides Media3 download cache.
     * Returns null when the useMedia3ForVod flag is disabled.
     */
    @Provides
    @OptIn
    fun providesMedia3DownloadCache(
        cacheProvider: Provider<androidx.media3.datasource.cache.Cache>,
        @Named("useMedia3ForVod") useMedia3ForVodProvider: suspend () -> Boolean,
        listeners: CopyOnWriteArraySet<DownloadListener>,
    ): Media3DownloadCache? {
        // Check feature flag via runBlocking
        val useMedia3 = runBlocking { useMedia3ForVodProvider() }

        // This mirrors the check above, so for a given flag value only one of the two caches can
        // be non-null.
        if (!useMedia3) {
            Logger.info(TAG, "Media3 cache disabled by flag - returning null")
            return null
        }

        return try {
            Media3DownloadCache(cacheProvider.get())
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to create Media3 cache", e)
            listeners.forEach { it.onError(e) }
            null
        }
    }
}
