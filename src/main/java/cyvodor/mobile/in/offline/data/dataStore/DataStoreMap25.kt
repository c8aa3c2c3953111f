/*
 * Turns a flow of Preferences snapshots into a String flow: each collect subscribes to upstream
 * once, through a DataStoreMap25Collector that converts every snapshot.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreMap25(
    val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {

        upstream.collect(DataStoreMap25Collector(collector))

    }
}
