package cyvodor.mobile.`in`.offline.data.dataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialMap18 : Flow<String>{
    override suspend fun collect(collector: FlowCollector<String>) {
        // The collector made here stays unused because the throw always follows it.
        DataStoreManagerSpecialMap18Collector(collector)
        // No upstream flow is held here, so collecting always fails.
        throw NullPointerException()
    }
}
