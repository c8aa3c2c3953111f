/*
 * Stand-in for the Trackier SDK's event (com.trackier.sdk), which isn't served here: the event's
 * id and the values the app adds to it.
 */
package com.trackier.sdk

class TrackierEvent(val id: String) {
    var ev: Map<String, Any> = emptyMap()
}
