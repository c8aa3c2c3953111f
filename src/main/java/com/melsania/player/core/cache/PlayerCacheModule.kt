/*
 * Builds each download cache from a nullable Cache binding instead of a flag, and a missing cache
 * yields a null wrapper. The module is not auto-installed, so a component must include it
 * explicitly.
 */
package com.melsania.player.core.cache

import androidx.annotation.OptIn

import com.google.android.exoplayer2.upstream.cache.Cache
import com.norbelor.media.internal.obf.download.ExoDownloadCache
import com.norbelor.media.internal.obf.download.Media3DownloadCache

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
object PlayerCacheModule {

    @Provides
    fun providesExoDownloadCache(
        cache: Cache?,
    ): ExoDownloadCache? {
        // Unlike CacheModule, constructor exceptions are not caught here and reach the injector.
        return cache?.let { ExoDownloadCache(it) }
    }

    /**
     * Provides Media3 download cache, or null when no cache is available.
     */
    @Provides
    @OptIn
    fun providesMedia3DownloadCache(
        cache: androidx.media3.datasource.cache.Cache?,
    ): Media3DownloadCache? {
        return cache?.let { Media3DownloadCache(it) }
    }
}
