/*
 * Exposes one Double setting as its own flow: each Preferences snapshot from the upstream flow
 * goes to a DoublePreferenceFlowCollector, which emits the stored value or the default.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlow(private val flow: Flow<Preferences>,
                           private val key: String,
                           private val defaultValue: Double): Flow<Double> {
    /**
     * Nothing is cached between collectors; each call subscribes upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Double>) =
        flow.collect(
            DoublePreferenceFlowCollector(
                collector,
                key,
                defaultValue
            )
        )
}
