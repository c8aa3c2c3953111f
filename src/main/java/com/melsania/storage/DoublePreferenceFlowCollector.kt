/*
 * Takes Preferences snapshots and forwards, for each one, the Double stored under the key.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlowCollector(
    private val collector: FlowCollector<Double>,
    private val key: String,
    private val defaultValue: Double): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry reads as null and falls back to the default, so with default 0.5 and no
        // entry the output is 0.5.
        collector.emit(value[doublePreferencesKey(key)] ?: defaultValue)
    }
}
