/*
 * Wraps each call of the injected BifrostService in a cold Flow that turns the library's Result
 * into a PreciseResult for callers of ApiManager. Every method follows one path. It builds the
 * request and hands the call to safeApiCall with its own error message and inspect setting. It
 * then maps each emitted value to Success, with the data wrapped by BifrostResult.success, or to
 * Fallback, carrying the failure's bifrostError. No state is kept between calls. Because the flows
 * are cold, nothing is sent until a caller collects, and each new collection sends the request
 * again.
 */
package com.melsania.bifrostlib.services

import com.melsania.bifrostlib.controllers.getBifrostState
import com.melsania.bifrostlib.data.BifrostRequest
import com.melsania.bifrostlib.data.BifrostResult
import com.melsania.bifrostlib.networking.BifrostService
import com.melsania.bifrostlib.utils.PreciseResult
import com.melsania.bifrostlib.utils.Result
import com.melsania.bifrostlib.utils.safeApiCall

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ApiManagerImpl @Inject constructor(
    private val bifrostService: BifrostService
) : ApiManager {


    /**
     * The platform comes from getBifrostState() inside the flow block, so it is read each time the
     * flow is collected, not when this method is called.
     */
    override fun getSuperProperties(token: String): Flow<PreciseResult<BifrostResult.Success, BifrostResult.Error>> {
        return flow {
            // A 4xx answer here carries no fallback action (inspect4xxOnly). Heartbeat and track
            // uploads leave the full inspection in place.
            safeApiCall(
                errorMessage = ERROR_FETCH_SUPER_PROPERTIES,
                inspect = false
            ) {
                bifrostService.getSuperProperties(
                    token = token,
                    platform = getBifrostState().appTraits.client
                )
            }.collect {
                // The casts rely on isSuccess holding only for Result.Success and isFailure only
                // for Result.Failure. A value for which neither holds is dropped, and nothing is
                // emitted for it.
                if (it.isSuccess) {
                    emit(PreciseResult.Success(BifrostResult.success((it as Result.Success).data)))
                } else if (it.isFailure) {
                    emit(PreciseResult.Fallback((it as Result.Failure).exception.bifrostError))
                }
            }
        }
    }

    /**
     * Serializes the request before the call and passes no inspect argument, so safeApiCall's
     * default inspect setting applies here.
     */
    override fun uploadHeartbeatEvents(bifrostRequest: BifrostRequest): Flow<PreciseResult<BifrostResult.Success, BifrostResult.Error>> {
        return flow {
            val requestBody = bifrostRequest.toRequestBody()
            safeApiCall(
                errorMessage = ERROR_UPLOAD_HEARTBEAT_EVENT,
            ) {
                bifrostService.postHeartBeat(
                    token = bifrostRequest.token,
                    requestBody = requestBody
                )
            }.collect {
                if (it.isSuccess) {
                    emit(PreciseResult.Success(BifrostResult.success((it as Result.Success).data)))
                } else if (it.isFailure) {
                    emit(PreciseResult.Fallback((it as Result.Failure).exception.bifrostError))
                }
            }
        }
    }

    /**
     * Uses the same success and fallback mapping as the other uploads, with inspect turned off
     * like the super-properties fetch.
     */
    override fun uploadIdentifyEvent(bifrostRequest: BifrostRequest): Flow<PreciseResult<BifrostResult.Success, BifrostResult.Error>> {
        return flow {
            val requestBody = bifrostRequest.toRequestBody()
            safeApiCall(
                errorMessage = ERROR_UPLOAD_IDENTIFY_EVENT,
                inspect = false,
            ) {
                bifrostService.postIdentify(
                    token = bifrostRequest.token,
                    requestBody = requestBody
                )
            }.collect {
                if (it.isSuccess) {
                    emit(PreciseResult.Success(BifrostResult.success((it as Result.Success).data)))
                } else if (it.isFailure) {
                    emit(PreciseResult.Fallback((it as Result.Failure).exception.bifrostError))
                }
            }
        }
    }

    /**
     * Sends to the same postTrack endpoint as uploadTrackEvents but with inspect turned off. It
     * builds the body inside the block given to safeApiCall rather than before it, so
     * toRequestBody runs only when safeApiCall runs that block.
     */
    override fun uploadPreeminentEvents(bifrostRequest: BifrostRequest): Flow<PreciseResult<BifrostResult.Success, BifrostResult.Error>> {
        return flow {
            safeApiCall(
                errorMessage = ERROR_UPLOAD_PREEMINENT_TRACK_EVENTS,
                inspect = false,
            ) {
                bifrostService.postTrack(
                    token = bifrostRequest.token,
                    requestBody = bifrostRequest.toRequestBody()
                )
            }.collect {
                if (it.isSuccess) {
                    emit(PreciseResult.Success(BifrostResult.success((it as Result.Success).data)))
                } else if (it.isFailure) {
                    emit(PreciseResult.Fallback((it as Result.Failure).exception.bifrostError))
                }
            }
        }
    }

    /**
     * Shares postTrack with uploadPreeminentEvents; the only differences are the error message and
     * the default inspect setting.
     */
    override fun uploadTrackEvents(bifrostRequest: BifrostRequest): Flow<PreciseResult<BifrostResult.Success, BifrostResult.Error>> {
        return flow {
            val requestBody = bifrostRequest.toRequestBody()
            safeApiCall(
                errorMessage = ERROR_UPLOAD_TRACK_EVENTS,
            ) {
                bifrostService.postTrack(
                    token = bifrostRequest.token,
                    requestBody = requestBody
                )
            }.collect {
                if (it.isSuccess) {
                    emit(PreciseResult.Success(BifrostResult.success((it as Result.Success).data)))
                } else if (it.isFailure) {
                    emit(PreciseResult.Fallback((it as Result.Failure).exception.bifrostError))
                }
            }
        }
    }

    /**
     * Messages passed to safeApiCall as errorMessage, one per method, and each is used by exactly
     * one call.
     */
    companion object {
        private const val ERROR_UPLOAD_IDENTIFY_EVENT = "error in uploading the identify event"
        private const val ERROR_UPLOAD_HEARTBEAT_EVENT = "error in uploading the heartbeat event"
        private const val ERROR_UPLOAD_TRACK_EVENTS = "error in uploading the track events batch"
        private const val ERROR_UPLOAD_PREEMINENT_TRACK_EVENTS =
            "error in uploading the track (priority) events batch"
        private const val ERROR_FETCH_SUPER_PROPERTIES = "error in fetching the super properties"
    }

}
