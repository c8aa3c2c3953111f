/*
 * Declares the local config storage contract, with suspending reads, writes and clears of
 * key-value maps, a flag for whether defaults were stored, and a Flow for watching one key's
 * value.
 */
package com.melsania.configlib.impl.data.local

import kotlinx.coroutines.flow.Flow

interface PrefsManager {

    suspend fun areDefaultConfigsPersisted(): Boolean

    suspend fun clearAndSetConfigAndUpdateKey(map: Map<String, Any>)

    suspend fun clearConfigs()

    suspend fun <T : Any> getConfig(key: String, defaultValue: T): T

    fun <T : Any> getConfigFlow(key: String, defaultValue: T): Flow<T>

    suspend fun setConfigAndUpdateKey(
        map: Map<String, Any>
    )

    suspend fun setConfigs(
        map: Map<String, Any>
    )
}
