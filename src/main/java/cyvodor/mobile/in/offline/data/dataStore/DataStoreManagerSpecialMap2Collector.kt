/*
 * Turns each Preferences snapshot into the stored quality setting as a string and hands it to the
 * wrapped downstream collector.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import cyvodor.mobile.`in`.offline.common.QUALITY

class DataStoreManagerSpecialMap2Collector(val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Without a stored value, the first entry of QUALITY.options is converted with toString()
        // and sent instead.
        downstream.emit(value[DataStoreManager.qualityKey]?: QUALITY.options[0].toString())
    }
}
