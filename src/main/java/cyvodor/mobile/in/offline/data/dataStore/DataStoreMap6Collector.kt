/*
 * Reads DataStoreManager.textKey from each Preferences snapshot and passes it downstream, or an
 * empty string when the key is unset, so collectors never receive null.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreMap6Collector(
    val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {

        downstream.emit(value[DataStoreManager.textKey] ?: "")
    }
}
