package com.melsania.mediasdk.internal.network.repository

import com.melsania.mediasdk.internal.network.api.ApiResult
import com.melsania.mediasdk.internal.network.datasource.PlaybackDataSource
import com.melsania.mediasdk.internal.network.model.PlaybackCompositeRequest
import com.melsania.mediasdk.internal.network.model.PlaybackResponse

/**
 * Repository for playback operations.
 */
class PlaybackRepository(
    private val remoteDataSource: PlaybackDataSource = PlaybackDataSource()
) {

    /**
     * Get playback content.
     *
     * @param path API path for the request
     * @param language Optional language code parameter
     * @param playbackRequest Composite request object
     * @return Result containing PlaybackResponse domain model
     */
    suspend fun getPlaybackContent(
        path: String,
        language: String? = null,
        playbackRequest: PlaybackCompositeRequest
    ): Result<PlaybackResponse> {
        // As in BffRepository, failures become untyped Exception. The status code and cause are
        // reduced to message text.
        return when (val result = remoteDataSource.fetchPlaybackContent(path, language, playbackRequest)) {
            is ApiResult.Success -> {
                Result.success(result.data)
            }
            is ApiResult.HttpError -> {
                // The code is embedded only in the text, e.g. "HTTP 403: <body>". Callers needing
                // it must parse the string.
                Result.failure(Exception("HTTP ${result.code}: ${result.message}"))
            }
            is ApiResult.NetworkError -> {
                // A cause without a message gives "Network error: null".
                Result.failure(Exception("Network error: ${result.exception.message}"))
            }
            is ApiResult.UnknownError -> {
                Result.failure(Exception("Unknown error occurred"))
            }
        }
    }
}
