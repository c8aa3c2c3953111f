/*
 * Turns each Preferences snapshot it receives into an Int for downstream, read under the int key
 * named key.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntFlowCollector(
    private val downstream: FlowCollector<Int>,
    private val key: String,
    private val defaultValue: Int
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent entry yields defaultValue, so downstream never receives null and gets exactly
        // one value per snapshot.
        val data = value[intPreferencesKey(key)] ?: defaultValue
        downstream.emit(data)
    }

}
