/*
 * Turns each Preferences snapshot into one string for the wrapped downstream collector.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreFlow9Collector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When mPreferenceKey9 is absent, the fixed text "FALSE" is sent instead, so each snapshot
        // yields exactly one emission.
        value[DataStoreManager.mPreferenceKey9]?.let { downstream.emit(it) } ?: run {
            downstream.emit("FALSE")
        }
    }
}
