/*
 * Bridges Preferences snapshots to a Float collector, giving exactly one emission per snapshot.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceFlowCollector(private val collector: FlowCollector<Float>,
                                                    private val key: String,
                                                    private val defaultValue: Float
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as null, so with default 1.0f and no entry the downstream gets 1.0f;
        // it emits on every snapshot, even when the value is unchanged.
        collector.emit(value[floatPreferencesKey(key)] ?: defaultValue)
    }
}
