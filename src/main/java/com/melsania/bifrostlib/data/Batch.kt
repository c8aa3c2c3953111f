/*
 * Pairs an event batch payload with its event count and user token, and renders a one-line text
 * summary of the batch.
 */
package com.melsania.bifrostlib.data

import com.norbelor.media.internal.obf.analytics.AnalyticsEventBatch

data class Batch(val payload: AnalyticsEventBatch, val count: Int, val token: String) {

    fun getPayloadInfo(): String {
        val eventNames: String = payload.itemsList.map { it.eventName }.toString()
            .replace("[", "{").replace("]", "}")
        val sessionId = payload.session.sessionId.id
        val batchTime = payload.tsSentMs
        // An empty token gives "token not associated"; any other gives "token associated".
        val isTokenAssociated = if (token.isEmpty()) "not " else ""
        return "events = $eventNames session id = $sessionId, batch time = ${batchTime}, token ${isTokenAssociated}associated to events"
    }

}
