/*
 * Given MutablePreferences, it writes the string "TRUE" to SKIP_SILENT, so readers must compare
 * text, not Booleans.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.MutablePreferences

class SkipSilentEditTrue {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.SKIP_SILENT] = "TRUE"
    }
}
