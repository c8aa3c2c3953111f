/*
 * Reads DataStoreManager.featureFlagKey from each Preferences snapshot and passes it downstream,
 * or the text "FALSE" when the key is unset, so collectors never receive null.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreMap4Collector(
    val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreManager.featureFlagKey] ?: "FALSE")
    }
}
