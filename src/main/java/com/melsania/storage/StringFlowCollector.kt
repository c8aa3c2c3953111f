/*
 * Turns each Preferences snapshot it receives into a String for downstream, read under the string
 * key named key.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringFlowCollector(
    private val downstream: FlowCollector<String>,
    private val key: String,
    private val defaultValue: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent entry yields defaultValue, so downstream receives one non-null String per
        // snapshot.
        val data = value[stringPreferencesKey(key)] ?: defaultValue
        downstream.emit(data)
    }

}
