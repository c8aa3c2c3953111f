/*
 * Given MutablePreferences, it writes the string "FALSE" rather than a Boolean to
 * SEND_BACK_TO_GOOGLE, overwriting any existing value.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.MutablePreferences

class SendBackToGoogleEditFalse {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.SEND_BACK_TO_GOOGLE] = "FALSE"
    }
}
