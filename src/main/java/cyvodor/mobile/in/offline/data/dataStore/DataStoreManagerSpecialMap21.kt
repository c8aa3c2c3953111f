package cyvodor.mobile.`in`.offline.data.dataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike its siblings, this collect builds no collector before throwing.
 */
class DataStoreManagerSpecialMap21 : Flow<String>{
    override suspend fun collect(collector: FlowCollector<String>) {
        // No upstream flow is held here, so collecting always fails.
        throw NullPointerException()
    }
}
