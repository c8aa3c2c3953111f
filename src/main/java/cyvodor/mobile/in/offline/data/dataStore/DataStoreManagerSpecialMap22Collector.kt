/*
 * Turns each Preferences snapshot into the string stored under map22Key and hands it to the
 * wrapped downstream collector.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialMap22Collector(val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key sends an empty string rather than null.
        downstream.emit(value[DataStoreManager.map22Key]?:"")
    }
}
