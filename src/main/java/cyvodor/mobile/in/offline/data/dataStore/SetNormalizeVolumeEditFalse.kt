/*
 * Given MutablePreferences, it writes the string "FALSE" rather than a Boolean to
 * NORMALIZE_VOLUME, overwriting any existing value.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.MutablePreferences

class SetNormalizeVolumeEditFalse {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.NORMALIZE_VOLUME] = "FALSE"
    }
}
