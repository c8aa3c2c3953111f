/*
 * Given MutablePreferences, such as inside a DataStore edit, it stores the string "TRUE" rather
 * than a Boolean under SAVE_RECENT_SONG_AND_QUEUE, replacing any earlier value.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.MutablePreferences

class SaveRecentSongAndQueueEditTrue {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.SAVE_RECENT_SONG_AND_QUEUE] = "TRUE"
    }
}
