/*
 * Stores and reads typed config values through PreferenceStorage, widening Int to Long and Float
 * to Double on write and narrowing them back on read. Write methods other than
 * clearAndSetConfigAndUpdateKey skip empty maps and log storage failures instead of throwing.
 * Reads fall back to the caller's default when the lookup throws. The update-key variants also set
 * a boolean flag through the storage callback, and areDefaultConfigsPersisted reads that flag.
 */
package com.melsania.configlib.impl.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.melsania.configlib.impl.utils.logError
import com.melsania.storage.PreferenceStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class PrefsManagerImpl @Inject constructor(private val preferenceStorage: PreferenceStorage) :
    PrefsManager {

    override suspend fun setConfigs(map: Map<String, Any>) {
        if (map.isEmpty()) {
            return
        }
        try {
            // For example, {"a" to 3, "b" to 1.5f} is stored as 3L and 1.5 (a Double).
            preferenceStorage.putMap(map.mapValues { it.transformIntAndFloat() })
        } catch (t: Throwable) {
            logError(TAG, t.message ?: "failed to set the configs map = $map")
        }
    }

    /**
     * The runtime type of defaultValue selects the getter. Int and Float keys read the widened
     * Long or Double and narrow it, so a stored 3L read with default 0 returns 3. Other types
     * return the default without a lookup.
     */
    override suspend fun <T : Any> getConfig(key: String, defaultValue: T): T {
        try {
            @Suppress("UNCHECKED_CAST")
            return when (defaultValue) {
                is Double -> preferenceStorage.getDouble(key, defaultValue)
                is String -> preferenceStorage.getString(key, defaultValue)
                is Boolean -> preferenceStorage.getBoolean(key, defaultValue)
                is Long -> preferenceStorage.getLong(key, defaultValue)
                is Int -> preferenceStorage.getLong(key, defaultValue.toLong()).toInt()
                is Float -> preferenceStorage.getDouble(key, defaultValue.toDouble()).toFloat()
                else -> defaultValue
            } as T
        } catch (t: Throwable) {
            logError(TAG, t.message ?: "failed to get the config value for the key = $key")
        }
        // Reached only after the lookup threw and the error was logged.
        return defaultValue
    }

    /**
     * The dispatch matches getConfig. The catch covers only exceptions thrown while the flow is
     * built, not errors raised later during collection.
     */
    override fun <T : Any> getConfigFlow(key: String, defaultValue: T): Flow<T> {
        try {
            @Suppress("UNCHECKED_CAST")
            return when (defaultValue) {
                is Double -> preferenceStorage.getFlowableDouble(key, defaultValue)
                is String -> preferenceStorage.getFlowableString(key, defaultValue)
                is Boolean -> preferenceStorage.getFlowableBoolean(key, defaultValue)
                is Long -> preferenceStorage.getFlowableLong(key, defaultValue)
                is Int -> preferenceStorage.getFlowableLong(key, defaultValue.toLong()).map { it.toInt() }
                is Float -> preferenceStorage.getFlowableDouble(key, defaultValue.toDouble())
                    .map { it.toFloat() }

                else -> flowOf(defaultValue)
            } as Flow<T>
        } catch (t: Throwable) {
            logError(TAG, t.message ?: "failed to get the config stream for the key = $key")
        }
        return flowOf(defaultValue)
    }

    override suspend fun setConfigAndUpdateKey(map: Map<String, Any>) {
        if (map.isEmpty()) {
            return
        }
        try {

            val transformedMap = map.mapValues { it.transformIntAndFloat() }
            preferenceStorage.putMap(transformedMap) { preferences ->
                try {
                    // Setting the flag lets areDefaultConfigsPersisted return true afterwards. Its
                    // failure is caught here, so it is logged apart from the outer catch.
                    preferences[booleanPreferencesKey(KEY_ARE_CONFIGS_PERSISTED)] = true
                } catch (e: Throwable) {
                    logError(
                        TAG,
                        e.message ?: "Failed to set key after persisting configs"
                    )
                }
            }
        } catch (t: Throwable) {
            logError(TAG, t.message ?: "failed to set the configs map = $map")
        }
    }

    override suspend fun areDefaultConfigsPersisted(): Boolean {
        // Returns false until one of the update-key writes has stored the flag.
        return preferenceStorage.getBoolean(KEY_ARE_CONFIGS_PERSISTED, false)
    }

    override suspend fun clearConfigs() {
        preferenceStorage.clear()
    }

    /**
     * This method has no empty-map check and no try/catch. An empty map is still passed to
     * clearAndSet, and storage exceptions reach the caller.
     */
    override suspend fun clearAndSetConfigAndUpdateKey(map: Map<String, Any>) {
        preferenceStorage.clearAndSet(map.mapValues { it.transformIntAndFloat() }) { preferences ->
            try {
                preferences[booleanPreferencesKey(KEY_ARE_CONFIGS_PERSISTED)] = true
            } catch (e: Throwable) {
                logError(
                    TAG,
                    e.message ?: "Failed to set key after persisting configs"
                )
            }
        }
    }

    // Widens Int to Long and Float to Double before the values are stored.
    private fun Map.Entry<String, Any>.transformIntAndFloat(): Any {
        // Values that are neither Int nor Float are stored unchanged.
        return when (value) {
            is Int -> (value as Int).toLong()
            is Float -> (value as Float).toDouble()
            else -> value
        }
    }

    companion object {
        private const val TAG = "PrefsManager"
        /**
         * The flag's key lives in the same storage as the config keys. A config entry with this
         * name would share it.
         */
        private const val KEY_ARE_CONFIGS_PERSISTED = "are_configs_persisted"
    }

}
