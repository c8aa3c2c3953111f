/*
 * Reads the string stored under the "selected_language" key from each Preferences snapshot and
 * passes it downstream. When that key is unset, it emits the first entry of
 * SUPPORTED_LANGUAGE.languages. The key is built from its name on every emit rather than taken
 * from DataStoreManager.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector
import cyvodor.mobile.`in`.offline.common.SUPPORTED_LANGUAGE

class DataStoreMap3Collector(
    val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {

        val languageKey =
            stringPreferencesKey("selected_language")
        downstream.emit(
            value[languageKey] ?: SUPPORTED_LANGUAGE.languages.first()
        )
    }

}
