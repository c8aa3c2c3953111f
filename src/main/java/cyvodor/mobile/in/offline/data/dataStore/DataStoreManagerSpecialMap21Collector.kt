/*
 * Reads the language entry from each Preferences snapshot and tries to emit it as a String,
 * holding no downstream of its own.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialMap21Collector : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The !! makes a snapshot without the language entry throw NullPointerException before any
        // emit is attempted.
        val language = (value[DataStoreManager.languageKey]!!)
        // No downstream collector is attached, so emitting fails.
        val downstream: FlowCollector<String>? = null
        downstream!!.emit(language)
    }
}
