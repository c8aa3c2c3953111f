/*
 * Provides the legacy download stack as singletons in Hilt's SingletonComponent, each built once
 * and shared. The config, the use-Media3 flag and the notification helper all take the same
 * LegacyDownloadSharedPreferences, and the migration and notification helpers share one Gson.
 * Unlike the Media3 module's constant enable flag, this module's flag is looked up from
 * preferences.
 */
package com.melsania.mediasdk.di

import android.content.Context
import com.google.gson.Gson
import com.melsania.android.downloads.DownloadConfig
import com.melsania.android.downloads.DownloadNotificationHelper
import com.melsania.android.downloads.DownloadsMigrationHelper
import com.melsania.android.downloads.listener.DownloadListener
import androidx.media3.common.util.UnstableApi
import com.norbelor.media.internal.obf.downloads.LegacyDownloadConfig
import com.norbelor.media.internal.obf.downloads.LegacyDownloadListener
import com.norbelor.media.internal.obf.downloads.LegacyDownloadNotificationHelper
import com.norbelor.media.internal.obf.downloads.LegacyDownloadsMigrationHelper
import com.norbelor.media.internal.obf.downloads.OkHttpClientFactory
import com.norbelor.media.internal.obf.legacyprefs.LegacyDownloadSharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.CookieJar
import okhttp3.OkHttpClient

/**
 * Legacy counterpart of DownloadsMedia3Module. Its methods have the same names but use types from
 * com.melsania.android.downloads and qualifiers without the _MEDIA3 suffix, so the two sets of
 * bindings do not collide.
 */
@Module
@InstallIn(SingletonComponent::class)
class DownloadsModule {

    @Provides
    @Singleton
    fun providesDownloadConfig(downloadSharedPreferences: LegacyDownloadSharedPreferences): DownloadConfig {
        return LegacyDownloadConfig(downloadSharedPreferences)
    }

    @Named("useMedia3ForVod")
    @Provides
    @Singleton
    fun providesUseMedia3ForVod(downloadSharedPreferences: LegacyDownloadSharedPreferences): suspend () -> Boolean = suspend { downloadSharedPreferences.getBoolean("use_media3_for_vod") }

    /**
     * This qualifier is shared with the OkHttpClient binding below. Their different types keep the
     * two keys distinct. The empty map adds no headers.
     */
    @Named("downloads_directory")
    @Provides
    @Singleton
    fun providesDownloadCustomHeaders(): Map<String, String> = emptyMap()

    @Provides
    @Singleton
    fun providesDownloadListener(): DownloadListener {
        return LegacyDownloadListener()
    }

    @Provides
    @Singleton
    fun providesDownloadMigrationHelper(gson: Gson): DownloadsMigrationHelper {
        return LegacyDownloadsMigrationHelper(gson)
    }

    @Provides
    @Singleton
    @UnstableApi
    fun providesDownloadNotificationHelper(
        @ApplicationContext context: Context,
        gson: Gson,
        downloadSharedPreferences: LegacyDownloadSharedPreferences
    ): DownloadNotificationHelper {
        return LegacyDownloadNotificationHelper(context, gson, downloadSharedPreferences)
    }

    @Named("downloads_directory")
    @Provides
    @Singleton
    fun providesDownloadsOKHttpClient(): OkHttpClient {
        // Uses the same 10 s timeouts and cookie-free jar as the Media3 client, but is a separate
        // singleton under its own qualifier.
        return OkHttpClientFactory.create()
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .cookieJar(CookieJar.NO_COOKIES)
            .build()
    }
}
