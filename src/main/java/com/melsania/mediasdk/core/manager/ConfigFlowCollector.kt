/*
 * Fetches the config, observes one key's values with the stored default, runs that upstream on the
 * IO dispatcher, and forwards each value to the given collector.
 */
package com.melsania.mediasdk.core.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

private class ConfigFlowCollector<T : Any>(
    private val configManager: ConfigManager,
    private val key: String,
    private val defaultValue: T
) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        configManager.configSource.fetchConfig().observeValues(defaultValue, key)
            .flowOn(Dispatchers.IO)
            .collect(collector)
    }
}
