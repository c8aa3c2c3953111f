/*
 * Presents one Int setting as a Flow<Int> by adapting each upstream Preferences snapshot through
 * an IntPreferenceFlowCollector with the given key and default.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceFlow(private val flow: Flow<Preferences>,
                        private val key: String,
                        private val defaultValue: Int): Flow<Int> {
    /**
     * Suspends until the upstream flow completes or fails.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        flow.collect(IntPreferenceFlowCollector(collector, key, defaultValue))
}
