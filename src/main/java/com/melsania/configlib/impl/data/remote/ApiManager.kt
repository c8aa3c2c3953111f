/*
 * Declares the one operation that exposes the remote config fetch as a flow of Result values.
 */
package com.melsania.configlib.impl.data.remote

import com.melsania.configlib.impl.data.models.RemoteConfigResponse
import com.melsania.configlib.impl.utils.Result
import kotlinx.coroutines.flow.Flow

internal interface ApiManager {
    fun getRemoteConfig(): Flow<Result<RemoteConfigResponse>>
}
