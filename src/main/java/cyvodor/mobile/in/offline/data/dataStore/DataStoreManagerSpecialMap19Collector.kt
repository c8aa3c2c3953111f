/*
 * Turns each Preferences snapshot into the string stored under map19Key and hands it to the
 * wrapped downstream collector.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialMap19Collector(val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When the key is unset, DataStoreManager.map19Default is sent instead, so emissions are
        // never null.
        downstream.emit(value[DataStoreManager.map19Key]?: DataStoreManager.map19Default)
    }
}
