/*
 * Puts the local store, the remote API and the parser behind DataManager, and most calls pass
 * straight through to PrefsManager or ApiManager. setConfigs is the only write that drops keys
 * starting with any prefix in otherPlatformsPrefix before they are stored. persistDefaultConfigs
 * parses defaultConfigsInputStream, drops null values and stores the rest through
 * setConfigAndUpdateKey.
 */
package com.melsania.configlib.impl.data

import androidx.annotation.VisibleForTesting
import com.melsania.configlib.impl.components.Parser
import com.melsania.configlib.impl.data.local.PrefsManager
import com.melsania.configlib.impl.data.models.RemoteConfigError
import com.melsania.configlib.impl.data.models.RemoteConfigResponse
import com.melsania.configlib.impl.data.remote.ApiManager
import com.melsania.configlib.impl.utils.Result
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import java.io.InputStream

internal class DataManagerImpl(
    override val prefsManager: PrefsManager,
    override val apiManager: ApiManager,
    private val parser: Parser,
    private val defaultConfigsInputStream: InputStream,
    private val otherPlatformsPrefix: ArrayList<String>
) : DataManager {

    // A key belongs to another platform when it starts with one of the given prefixes
    private fun isOtherPlatform(key: String, otherPlatformsPrefix: ArrayList<String>): Boolean {
        // Returns on the first matching prefix. With prefixes ["ios_"], "ios_theme" gives true and
        // "theme" gives false, and an empty prefix list marks no key as another platform's.
        for (prefix in otherPlatformsPrefix) {
            if (key.startsWith(prefix)) {
                return true
            }
        }
        return false
    }

    override suspend fun areDefaultConfigsPersisted(): Boolean {
        return prefsManager.areDefaultConfigsPersisted()
    }

    override suspend fun clearAndSetConfigAndUpdateKey(map: Map<String, Any>) {
        return prefsManager.clearAndSetConfigAndUpdateKey(map)
    }

    override suspend fun clearConfigs() {
        return prefsManager.clearConfigs()
    }

    override fun constructRemoteConfigError(responseBody: ResponseBody?): RemoteConfigError {
        return parser.constructRemoteConfigError(responseBody)
    }

    /**
     * Builds a new map holding only the keys that isOtherPlatform rejects, so {"ios_a": 1, "b": 2}
     * with ["ios_"] gives {"b": 2}, and the input map is left as it is.
     */
    @VisibleForTesting
    fun filterConfigKeys(map: Map<String, Any>): Map<String, Any> {
        return map.filterKeys { key ->
            !isOtherPlatform(key, otherPlatformsPrefix)
        }
    }

    override suspend fun <T : Any> getConfig(key: String, defaultValue: T): T {
        return prefsManager.getConfig(key, defaultValue)
    }

    override fun <T : Any> getConfigFlow(key: String, defaultValue: T): Flow<T> {
        return prefsManager.getConfigFlow(key, defaultValue)
    }

    override fun getRemoteConfig(): Flow<Result<RemoteConfigResponse>> {
        return apiManager.getRemoteConfig()
    }

    override suspend fun persistDefaultConfigs() {
        // The parsed defaults skip filterConfigKeys and go through setConfigAndUpdateKey, so
        // prefixed keys in the defaults are stored as well.
        val defaultConfigs = parser.readDefaultConfigs(defaultConfigsInputStream)
        // A JSON null has no stored form, so such keys are left out.
        @Suppress("UNCHECKED_CAST")
        prefsManager.setConfigAndUpdateKey(defaultConfigs.filterValues { it != null } as Map<String, Any>)
    }

    override suspend fun setConfigAndUpdateKey(map: Map<String, Any>) {
        return prefsManager.setConfigAndUpdateKey(map)
    }

    override suspend fun setConfigs(map: Map<String, Any>) {
        // Only this write filters by platform prefix, while setConfigAndUpdateKey and
        // clearAndSetConfigAndUpdateKey store their maps unchanged.
        return prefsManager.setConfigs(filterConfigKeys(map))
    }

}
