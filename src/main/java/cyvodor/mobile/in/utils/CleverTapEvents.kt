package cyvodor.mobile.`in`.utils

import cyvodor.mobile.`in`.eventanalytic.event.EventManager
import cyvodor.mobile.`in`.eventanalytic.event.EventType
import cyvodor.mobile.`in`.eventanalytic.eventreporter.CommonEvent

/**
 * The screens' way to report an analytics event: it goes to the event manager's subscribers.
 */
object CleverTapEvents {
    fun pushEvent(eventName: String, eventType: EventType, params: HashMap<String, Any>) {
        EventManager.getInstance().sendEvent(CommonEvent(eventName, eventType, HashMap<String, Any?>(params)))
    }
}
