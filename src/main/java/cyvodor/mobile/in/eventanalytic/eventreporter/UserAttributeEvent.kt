/*
 * Wraps a map of user attributes, storing the caller's map without copying it.
 */
package cyvodor.mobile.`in`.eventanalytic.eventreporter

import cyvodor.mobile.`in`.eventanalytic.event.IEvent

class UserAttributeEvent : IEvent {
    val attributes: HashMap<String, Any?>

    constructor(hashMap: HashMap<String, Any?>) {
        this.attributes = hashMap
    }
}
