package cyvodor.mobile.`in`.offline.data.dataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialMap19 : Flow<String>{
    override suspend fun collect(collector: FlowCollector<String>) {
        // Builds a collector that would map preferences to map19 values, then throws.
        DataStoreManagerSpecialMap19Collector(collector)
        // No upstream flow is held here, so collecting always fails.
        throw NullPointerException()
    }
}
