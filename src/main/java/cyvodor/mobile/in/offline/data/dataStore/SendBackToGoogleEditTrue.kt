/*
 * Given MutablePreferences, it writes the string "TRUE" rather than a Boolean to
 * SEND_BACK_TO_GOOGLE, overwriting any existing value.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.MutablePreferences

class SendBackToGoogleEditTrue {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.SEND_BACK_TO_GOOGLE] = "TRUE"
    }
}
