/*
 * Decodes each Preferences snapshot into an object: the string stored at key is parsed as JSON of
 * type clazz by storage.gson and then passed downstream.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ObjectFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val storage: PreferenceStorage,
    private val key: String,
    private val clazz: Class<*>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // No default applies here, so an absent key leaves json null and that null is handed
        // straight to fromJson.
        val json = value[stringPreferencesKey(key)]
        val data = storage.gson.fromJson(json, clazz)
        downstream.emit(data)
    }

}
