package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/** The offline settings kept in the app's settings store. */
class DataStoreManager @Inject constructor(private val settingsDataStore: DataStore<Preferences>) {
    /** The player cache's size in megabytes, as text; -1 (the default) means unlimited. */
    val flow: Flow<String> = settingsDataStore.data.map { it[PLAYER_CACHE_SIZE] ?: "-1" }

    companion object {
        val PLAYER_CACHE_SIZE = stringPreferencesKey("player_cache_size")
    }
}
