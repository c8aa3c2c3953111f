package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreManagerMap12 : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Maps each preferences snapshot to the stored value, or "FALSE" when unset
    object : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences) {
        // This key is separate from flagKey but has the same "FALSE" default; only an absent key
        // falls back.
        collector.emit(value[DataStoreManager.secondFlagKey] ?: "FALSE")
      }
    }
    throw NullPointerException()
  }
}
