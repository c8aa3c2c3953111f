package com.melsania.bifrostlib.services

import com.melsania.bifrostlib.data.BifrostRequest
import com.melsania.bifrostlib.data.BifrostResult
import com.melsania.bifrostlib.utils.PreciseResult
import kotlinx.coroutines.flow.Flow

/**
 * Upload and fetch operations. Each call returns a Flow of PreciseResult that carries either
 * BifrostResult.Success or BifrostResult.Error.
 */
internal interface ApiManager {

    /**
     *  Executes the POST call to upload the preeminent events
     */
    fun uploadPreeminentEvents(bifrostRequest: BifrostRequest): Flow<PreciseResult<BifrostResult.Success, BifrostResult.Error>>

    /**
     *  Executes the POST call to upload the track events
     */
    fun uploadTrackEvents(bifrostRequest: BifrostRequest): Flow<PreciseResult<BifrostResult.Success, BifrostResult.Error>>

    /**
     *  Executes the POST call to upload the identify events
     */
    fun uploadIdentifyEvent(bifrostRequest: BifrostRequest): Flow<PreciseResult<BifrostResult.Success, BifrostResult.Error>>

    /**
     *  Executes the POST call to upload the heartbeat events
     */
    fun uploadHeartbeatEvents(bifrostRequest: BifrostRequest): Flow<PreciseResult<BifrostResult.Success, BifrostResult.Error>>

    /**
     *  Fetches the common (super) properties
     */
    fun getSuperProperties(token: String): Flow<PreciseResult<BifrostResult.Success, BifrostResult.Error>>
}
