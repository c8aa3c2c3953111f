/*
 * Wraps an upstream Preferences flow so that each collection collects upstream and decodes every
 * snapshot through GetObjectMapCollector.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetObjectMapFlow(
    private val upstream: Flow<Preferences>,
    private val storage: PreferenceStorage,
    private val key: String,
    private val clazz: Class<out Any>
) : Flow<Any?> {

    /**
     * Nothing is read until collect is called.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            GetObjectMapCollector(collector, storage, key, clazz)
        )
    }
}
