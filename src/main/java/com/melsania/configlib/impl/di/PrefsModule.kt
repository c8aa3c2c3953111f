/*
 * Supplies the library's single preference storage, opened with the application context, the
 * injected Gson and a fixed store name.
 */
package com.melsania.configlib.impl.di

import android.content.Context
import com.google.gson.Gson
import com.melsania.storage.PreferenceStorage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module
internal object PrefsModule {

    @JvmStatic
    @Provides
    @Singleton
    fun preferenceStorage(
        @ApplicationContext context: Context,
        gson: Gson
    ): PreferenceStorage {
        return PreferenceStorage(
            context,
            gson,
            "config_prefs_storage"
        )
    }
}
