/*
 * Adapts an Int collector so that it accepts whole Preferences snapshots, emitting one Int per
 * snapshot.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceFlowCollector(private val collector: FlowCollector<Int>,
                                                  private val key: String,
                                                  private val defaultValue: Int): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Reads through an Int-typed key built from the name; an absent entry falls back to the
        // default, so with default 3 and no entry the output is 3.
        collector.emit(value[intPreferencesKey(key)] ?: defaultValue)
    }
}
