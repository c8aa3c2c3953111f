/*
 * Turns each Preferences snapshot into one string for the wrapped downstream collector.
 */
package cyvodor.mobile.`in`.offline.data.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreFlow8Collector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When mPreferenceKey8 is absent, the fixed text "FALSE" is sent instead, so each snapshot
        // yields exactly one emission.
        value[DataStoreManager.mPreferenceKey8]?.let { downstream.emit(it) } ?: run {
            downstream.emit("FALSE")
        }
    }
}
