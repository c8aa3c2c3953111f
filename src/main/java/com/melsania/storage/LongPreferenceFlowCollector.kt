/*
 * Forwards to a Long collector the value stored under one key in each Preferences snapshot, using
 * the default when that key is absent.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceFlowCollector(private val collector: FlowCollector<Long>,
                           private val key: String,
                           private val defaultValue: Long): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emitting suspends until the downstream accepts the value, which holds back the upstream
        // flow.
        collector.emit(value[longPreferencesKey(key)] ?: defaultValue)
    }
}
