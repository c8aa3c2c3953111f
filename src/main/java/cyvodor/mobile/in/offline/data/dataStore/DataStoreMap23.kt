/*
 * Turns a flow of Preferences snapshots into an Int flow: each collect subscribes to upstream
 * once, through a DataStoreMap23Collector that converts every snapshot.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreMap23(
    val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DataStoreMap23Collector(collector))
    }
}
