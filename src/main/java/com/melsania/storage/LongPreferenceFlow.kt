/*
 * Wraps a flow of Preferences so that collecting it yields the Long value for one key, through a
 * LongPreferenceFlowCollector that carries the key and default.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceFlow(private val flow: Flow<Preferences>,
                         private val key: String,
                         private val defaultValue: Long): Flow<Long> {
    /**
     * The wrapper is made per call and keeps no state between calls.
     */
    override suspend fun collect(collector: FlowCollector<Long>) =
        flow.collect(LongPreferenceFlowCollector(collector, key, defaultValue))
}
