package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreManagerMap14 : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Maps each preferences snapshot to the stored value, or "0" when unset
    object : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences) {
        // The number stays text here: an unset key yields the string "0", and stored values are
        // not parsed.
        collector.emit(value[DataStoreManager.numberKey] ?: "0")
      }
    }
    throw NullPointerException()
  }
}
