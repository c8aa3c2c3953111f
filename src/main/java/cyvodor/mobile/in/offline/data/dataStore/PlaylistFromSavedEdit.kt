/*
 * Its suspend invoke receives MutablePreferences but writes no keys, so they are left as passed.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.MutablePreferences

class PlaylistFromSavedEdit {
    suspend operator fun invoke(preferences: MutablePreferences) {
    }
}
