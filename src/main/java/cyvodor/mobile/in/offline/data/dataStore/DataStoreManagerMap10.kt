package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreManagerMap10 : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Maps each preferences snapshot to the stored value, or "FALSE" when unset
    object : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences) {
        // Only a missing key falls back to "FALSE"; a stored empty string is forwarded unchanged.
        collector.emit(value[DataStoreManager.flagKey] ?: "FALSE")
      }
    }
    throw NullPointerException()
  }
}
