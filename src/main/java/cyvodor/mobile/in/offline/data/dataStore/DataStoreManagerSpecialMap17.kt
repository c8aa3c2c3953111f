package cyvodor.mobile.`in`.offline.data.dataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialMap17 : Flow<String>{
    override suspend fun collect(collector: FlowCollector<String>) {
        // Only builds a collector around the caller's; nothing collects preferences into it before
        // the throw.
        DataStoreManagerSpecialMap17Collector(collector)
        // No upstream flow is held here, so collecting always fails.
        throw NullPointerException()
    }
}
