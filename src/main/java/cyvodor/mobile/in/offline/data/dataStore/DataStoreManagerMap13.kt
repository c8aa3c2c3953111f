package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreManagerMap13 : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Maps each preferences snapshot to the stored value, or "" when unset
    object : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences) {
        // A missing key and a stored empty string both emit "", so they cannot be told apart.
        collector.emit(value[DataStoreManager.textKey] ?: "")
      }
    }
    throw NullPointerException()
  }
}
