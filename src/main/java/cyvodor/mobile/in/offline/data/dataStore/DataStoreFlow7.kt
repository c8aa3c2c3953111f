package cyvodor.mobile.`in`.offline.data.dataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Declares a String flow; DataStoreFlow7Collector is the adapter that turns Preferences into those
 * strings.
 */
internal class DataStoreFlow7 : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        DataStoreFlow7Collector(
            collector
        )
        // No upstream flow is attached, so collecting always fails.
        throw NullPointerException()
    }
}
