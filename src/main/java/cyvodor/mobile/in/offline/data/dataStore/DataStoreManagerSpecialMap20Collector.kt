/*
 * Turns each Preferences snapshot into the stored map20 flag string and hands it to the wrapped
 * downstream collector.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialMap20Collector(val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key sends "FALSE", so downstream never receives null.
        downstream.emit(value[DataStoreManager.map20FlagKey]?: "FALSE")
    }
}
