package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreManagerMap11 : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Maps each preferences snapshot to the stored value, or "REPEAT_MODE_OFF" when unset
    object : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences) {
        // Repeat mode travels as text; only an absent key yields "REPEAT_MODE_OFF", and a stored
        // empty string passes through.
        collector.emit(value[DataStoreManager.repeatModeKey] ?: "REPEAT_MODE_OFF")
      }
    }
    throw NullPointerException()
  }
}
