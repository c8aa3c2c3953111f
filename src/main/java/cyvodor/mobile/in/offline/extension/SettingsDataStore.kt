package cyvodor.mobile.`in`.offline.extension

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's settings store (one file per process, as DataStore requires). */
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
