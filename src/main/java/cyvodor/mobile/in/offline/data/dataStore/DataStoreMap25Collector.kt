/*
 * Reads DataStoreManager.videoQualityKey from each Preferences snapshot and passes it downstream,
 * or "720p" when the key is unset, so collectors never receive null.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreMap25Collector(
    val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreManager.videoQualityKey] ?: "720p")
    }
}
