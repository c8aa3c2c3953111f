package cyvodor.mobile.`in`.offline.data.dataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialMap22 : Flow<String>{
    override suspend fun collect(collector: FlowCollector<String>) {
        // The map22 collector is built but never receives preferences before the throw.
        DataStoreManagerSpecialMap22Collector(collector)
        // No upstream flow is held here, so collecting always fails.
        throw NullPointerException()
    }
}
