/*
 * Decodes each Preferences snapshot into an object of clazz from the JSON string under key, and
 * emits it downstream.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class GetObjectMapCollector(
    private val collector: FlowCollector<Any?>,
    private val storage: PreferenceStorage,
    private val key: String,
    private val clazz: Class<*>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key gives a null string, which Gson parses to null.
        val objectMap = value[stringPreferencesKey(key)]
            .let { storage.gson.fromJson(it, clazz) }
        collector.emit(objectMap)
    }
}
