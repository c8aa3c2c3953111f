/*
 * Carries a named event and its parameter map. The constructor stores the given map itself rather
 * than a copy, and keeps no eventType.
 */
package cyvodor.mobile.`in`.eventanalytic.eventreporter

import cyvodor.mobile.`in`.eventanalytic.event.EventType
import cyvodor.mobile.`in`.eventanalytic.event.IEvent

class CommonEvent : IEvent {
    val eventName: String
    val params: HashMap<String, Any?>


    constructor(eventName: String, eventType: EventType, hashMap: HashMap<String, Any?>) {
        this.eventName = eventName
        this.params = hashMap

    }
}
