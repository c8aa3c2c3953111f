/*
 * Maps a flow of Preferences snapshots to a flow of Float values for one key by collecting the
 * upstream through a FloatPreferenceFlowCollector.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceFlow(private val flow: Flow<Preferences>,
                          private val key: String,
                          private val defaultValue: Float): Flow<Float> {
    /**
     * Each downstream collect wraps its collector anew and subscribes to the upstream.
     */
    override suspend fun collect(collector: FlowCollector<Float>) =
        flow.collect(FloatPreferenceFlowCollector(collector, key, defaultValue))
}
