/*
 * Stand-in for the Trackier attribution and analytics SDK (com.trackier.sdk), which isn't served
 * here: it names this install with an id of its own and takes the app's events without sending
 * them anywhere.
 */
package com.trackier.sdk

import java.util.UUID

object TrackierSDK {
    private val trackierId = UUID.randomUUID().toString()

    /** The id of this install, the same for every call while the app runs. */
    fun getTrackierId(): String = trackierId

    /** Takes an event; there is no attribution service to send it to. */
    fun trackEvent(event: TrackierEvent) {
    }
}
