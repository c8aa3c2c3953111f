package cyvodor.mobile.`in`.offline.data.dataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialMap2 : Flow<String>{
    override suspend fun collect(collector: FlowCollector<String>) {
        // The collector is built first, so its constructor runs even though collection throws.
        DataStoreManagerSpecialMap2Collector(collector)
        // No upstream flow is held here, so collecting always fails.
        throw NullPointerException()
    }
}
