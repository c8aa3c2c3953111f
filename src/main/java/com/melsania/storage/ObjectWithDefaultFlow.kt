/*
 * Wraps source so that each collect feeds every Preferences snapshot to an
 * ObjectPreferenceFlowCollector built with key, clazz and defaultValue.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObjectWithDefaultFlow(
    private val source: Flow<Preferences>,
    private val storage: PreferenceStorage,
    private val key: String,
    private val clazz: Class<*>,
    private val defaultValue: Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            ObjectPreferenceFlowCollector(collector, storage, key, clazz as Class<Any?>, defaultValue)
        )
    }

}
