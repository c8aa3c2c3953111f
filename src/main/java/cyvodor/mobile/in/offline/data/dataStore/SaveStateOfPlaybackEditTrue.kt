/*
 * Given MutablePreferences, it writes the string "TRUE" rather than a Boolean to
 * SAVE_STATE_OF_PLAYBACK, overwriting any existing value.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.MutablePreferences

class SaveStateOfPlaybackEditTrue {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.SAVE_STATE_OF_PLAYBACK] = "TRUE"
    }
}
