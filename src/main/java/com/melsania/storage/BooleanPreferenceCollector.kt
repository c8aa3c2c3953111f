/*
 * Turns each preference snapshot into the boolean stored under one key, or the fallback when that
 * key is unset.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanPreferenceCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Emits once per snapshot, even when the value has not changed since the last one.
        collector.emit(value[booleanPreferencesKey(key)] ?: defaultValue)
    }
}
