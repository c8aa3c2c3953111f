/*
 * Maps each Preferences snapshot to the string stored under key and emits it to the wrapped
 * collector.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class GetStringMapCollector(
    private val collector: FlowCollector<String>,
    private val key: String,
    private val defaultValue: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key emits defaultValue, so downstream never sees null.
        val stringMap = value[stringPreferencesKey(key)] ?: defaultValue
        collector.emit(stringMap)
    }
}
