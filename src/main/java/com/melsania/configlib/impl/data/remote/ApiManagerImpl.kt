/*
 * Implements the fetch by wrapping the injected service's suspend config call in safeApiCall and
 * relaying every value that call's flow produces.
 */
package com.melsania.configlib.impl.data.remote

import com.melsania.configlib.impl.data.models.RemoteConfigResponse
import com.melsania.configlib.impl.utils.Result
import com.melsania.configlib.impl.utils.safeApiCall
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class ApiManagerImpl @Inject constructor(private val configService: ConfigService) :
    ApiManager {
    companion object {
        private const val ERROR_FETCH_REMOTE_CONFIG = "error in fetching the remote-config"
    }

    override fun getRemoteConfig(): Flow<Result<RemoteConfigResponse>> {
        // Because the flow is cold, the network call runs only when a collector starts, and runs
        // again for each new collector.
        return flow {
            emitAll(safeApiCall { configService.getConfig() })
        }
    }
}
