/*
 * Reads DataStoreManager.indexKey from each Preferences snapshot and passes that value downstream,
 * or -1 when the key is unset, so collectors never receive null.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreMap23Collector(
    val downstream: FlowCollector<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreManager.indexKey] ?: -1)
    }
}
