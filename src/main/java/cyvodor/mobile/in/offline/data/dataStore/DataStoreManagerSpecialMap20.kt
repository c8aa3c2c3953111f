package cyvodor.mobile.`in`.offline.data.dataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialMap20 : Flow<String>{
    override suspend fun collect(collector: FlowCollector<String>) {
        // Creates the map20 collector, but no preferences reach it before the throw.
        DataStoreManagerSpecialMap20Collector(collector)
        // No upstream flow is held here, so collecting always fails.
        throw NullPointerException()
    }
}
