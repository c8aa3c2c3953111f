/*
 * Given MutablePreferences, such as inside a DataStore edit, it stores the string "FALSE" rather
 * than a Boolean under SAVE_RECENT_SONG_AND_QUEUE, replacing any earlier value.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.MutablePreferences

class SaveRecentSongAndQueueEditFalse {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.SAVE_RECENT_SONG_AND_QUEUE] = "FALSE"
    }
}
