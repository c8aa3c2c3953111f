/*
 * Binds the Media3 download stack as singletons in Hilt's SingletonComponent, so each object is
 * built once on first request and shared by every consumer. The config and the notification helper
 * read the same injected DownloadSharedPreferences, and the migration and notification helpers
 * share one Gson.
 */
package com.melsania.mediasdk.di

import android.content.Context
import com.google.gson.Gson
import com.melsania.android.media3.downloads.DownloadConfig
import com.melsania.android.media3.downloads.DownloadNotificationHelper
import com.melsania.android.media3.downloads.DownloadsMigrationHelper
import com.melsania.android.media3.downloads.listener.DownloadListener
import com.melsania.media3.common.downloads.DownloadEventListenerLike
import androidx.media3.common.util.UnstableApi
import com.norbelor.media.internal.obf.downloads.OkHttpClientFactory
import com.norbelor.media.internal.obf.events.DownloadErrorLogger
import com.norbelor.media.internal.obf.media3downloads.GsonDownloadsMigrationHelper
import com.norbelor.media.internal.obf.media3downloads.Media3DownloadNotificationHelper
import com.norbelor.media.internal.obf.media3downloads.SharedPreferencesDownloadConfig
import com.norbelor.media.internal.obf.media3downloads.Media3DownloadListener
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences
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

@Module
@InstallIn(SingletonComponent::class)
class DownloadsMedia3Module {

    @Provides
    @Singleton
    fun providesDownloadConfig(downloadSharedPreferences: DownloadSharedPreferences): DownloadConfig {
        return SharedPreferencesDownloadConfig(downloadSharedPreferences)
    }

    @Provides
    @Singleton
    fun provideFakeDownloadsListener(): DownloadEventListenerLike = DownloadErrorLogger()

    /**
     * This qualifier is also on the OkHttpClient binding below. Dagger keys bindings by type plus
     * qualifier, so the Map and the client stay distinct. The empty map supplies no custom
     * headers.
     */
    @Named("downloads_directory_MEDIA3")
    @Provides
    @Singleton
    fun providesDownloadCustomHeaders(): Map<String, String> = emptyMap()

    @Provides
    @Singleton
    fun providesDownloadListener(): DownloadListener {
        return Media3DownloadListener()
    }

    @Provides
    @Singleton
    fun providesDownloadMigrationHelper(gson: Gson): DownloadsMigrationHelper {
        return GsonDownloadsMigrationHelper(gson)
    }

    @Provides
    @Singleton
    @UnstableApi
    fun providesDownloadNotificationHelper(
        @ApplicationContext context: Context,
        gson: Gson,
        downloadSharedPreferences: DownloadSharedPreferences
    ): DownloadNotificationHelper {
        return Media3DownloadNotificationHelper(context, gson, downloadSharedPreferences)
    }

    @Named("enableDownloadListener")
    @Provides
    @Singleton
    fun providesEnableDownloadListener(): suspend () -> Boolean = suspend { true }

    @Named("downloads_directory_MEDIA3")
    @Provides
    @Singleton
    fun providesDownloadsOKHttpClient(): OkHttpClient {
        // Read, connect and write timeouts are each 10,000 ms (10 s). NO_COOKIES makes the client
        // neither store nor send cookies.
        return OkHttpClientFactory.create()
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .cookieJar(CookieJar.NO_COOKIES)
            .build()
    }
}
