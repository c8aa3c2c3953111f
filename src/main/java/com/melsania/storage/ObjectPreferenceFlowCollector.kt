/*
 * Decodes an object setting from each Preferences snapshot: the JSON string under the key is
 * parsed with the storage's Gson into clazz, then forwarded.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ObjectPreferenceFlowCollector<T>(private val collector: FlowCollector<T>,
                                                        private val storage: PreferenceStorage,
                                                        private val key: String,
                                                        private val clazz: Class<T>,
                                                        private val defaultValue: T): FlowCollector<Preferences> {
    /**
     * A missing key yields a null string, which Gson parses to null, so the default is emitted;
     * malformed JSON makes fromJson throw, and the exception propagates out of emit.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(
            storage.gson.fromJson(value[stringPreferencesKey(key)], clazz)
            ?: defaultValue)
    }
}
