/*
 * Exposes a stored object as a Flow: each collect subscribes to source and routes every
 * Preferences snapshot through an ObjectFlowCollector, which decodes the entry at key as clazz.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObjectFlow(
    private val source: Flow<Preferences>,
    private val storage: PreferenceStorage,
    private val key: String,
    private val clazz: Class<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            ObjectFlowCollector(collector, storage, key, clazz)
        )
    }

}
