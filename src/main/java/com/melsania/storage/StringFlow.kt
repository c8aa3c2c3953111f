/*
 * Exposes a stored String as a Flow: collecting it subscribes to source and maps each snapshot
 * through a StringFlowCollector.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            StringFlowCollector(collector, key, defaultValue)
        )
    }

}
