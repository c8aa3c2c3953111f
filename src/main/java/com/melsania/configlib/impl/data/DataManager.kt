/*
 * Combines the local config store and the remote API behind one contract, and adds two more calls:
 * one builds an error from a response body, and one stores the default configs.
 */
package com.melsania.configlib.impl.data

import com.melsania.configlib.impl.data.local.PrefsManager
import com.melsania.configlib.impl.data.models.RemoteConfigError
import com.melsania.configlib.impl.data.remote.ApiManager
import okhttp3.ResponseBody

internal interface DataManager : PrefsManager, ApiManager {

    val prefsManager: PrefsManager

    val apiManager: ApiManager

    fun constructRemoteConfigError(responseBody: ResponseBody?): RemoteConfigError

    suspend fun persistDefaultConfigs()
}
