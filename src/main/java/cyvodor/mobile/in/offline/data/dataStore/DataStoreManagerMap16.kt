package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreManagerMap16 : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Maps each preferences snapshot to the stored value, or "FALSE" when unset
    object : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences) {
        // This third flag key shares the "FALSE" default; only a null lookup falls back, and any
        // stored string is forwarded unchanged.
        collector.emit(value[DataStoreManager.thirdFlagKey] ?: "FALSE")
      }
    }
    throw NullPointerException()
  }
}
