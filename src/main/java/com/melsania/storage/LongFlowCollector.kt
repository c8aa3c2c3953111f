/*
 * Turns each Preferences snapshot it receives into a Long for downstream, read under the long key
 * named key.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongFlowCollector(
    private val downstream: FlowCollector<Long>,
    private val key: String,
    private val defaultValue: Long
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing entry emits defaultValue instead, so every snapshot yields exactly one
        // non-null value.
        val data = value[longPreferencesKey(key)] ?: defaultValue
        downstream.emit(data)
    }

}
