/*
 * Requests playback content for a path through ApiService, sending a composite playback request
 * body and an optional language. The call is wrapped in safeApiCall to yield an
 * ApiResult<PlaybackResponse>.
 */
package com.melsania.mediasdk.internal.network.datasource

import com.melsania.mediasdk.internal.network.api.ApiClient
import com.melsania.mediasdk.internal.network.api.ApiResult
import com.melsania.mediasdk.internal.network.api.ApiService
import com.melsania.mediasdk.internal.network.api.safeApiCall
import com.melsania.mediasdk.internal.network.model.PlaybackCompositeRequest
import com.melsania.mediasdk.internal.network.model.PlaybackResponse

internal class PlaybackDataSource(
    private val apiService: ApiService = ApiClient.apiService,
) {

    /**
     * language may be left null; all three arguments go to getPlaybackContent as given.
     */
    suspend fun fetchPlaybackContent(
        path: String,
        language: String? = null,
        playbackRequest: PlaybackCompositeRequest,
    ): ApiResult<PlaybackResponse> = safeApiCall {
        apiService.getPlaybackContent(path,language,playbackRequest)
    }
}
