/*
 * Turns a flow of Preferences snapshots into a flow of Boolean values for one key by passing each
 * snapshot, with the key and default, to a BooleanPreferenceCollector.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlow(private val flow: Flow<Preferences>,
                            private val key: String,
                            private val defaultValue: Boolean): Flow<Boolean> {
    /**
     * A new wrapper is made on each collect call, so every subscriber collects the upstream flow
     * itself.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(
            BooleanPreferenceCollector(
                collector,
                key,
                defaultValue
            )
        )
}
