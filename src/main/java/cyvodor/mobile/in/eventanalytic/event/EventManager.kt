/*
 * Fans analytics events out to every registered subscriber through one lazily created shared
 * instance. Each send launches its own IO coroutine, so it returns at once and delivery order
 * between separate calls is not guaranteed. Subscribers must already be in the list when a send
 * runs in order to receive it.
 */
package cyvodor.mobile.`in`.eventanalytic.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cyvodor.mobile.`in`.eventanalytic.eventreporter.CommonEvent
import cyvodor.mobile.`in`.eventanalytic.eventreporter.UserAttributeEvent
import cyvodor.mobile.`in`.utils.Logger

class EventManager {
    var lastEventName: String = ""
    var subscribers = ArrayList<ISubscriber>()

    companion object {
        private var instance: EventManager? = null
        // Creates the instance on the first call and returns that same instance on every later
        // call.
        fun getInstance(): EventManager {
            if (instance == null) {
                instance = EventManager()
                instance?.lastEventName = ""
                instance?.subscribers = ArrayList<ISubscriber>()
            }
            return instance as EventManager
        }

    }

     fun sendEvent(iEvent: CommonEvent) {
        CoroutineScope(Dispatchers.IO).launch {
            Logger.logWithTag(
                "EventManager",
                "EventManager 11 sendEvent lastEvent:"+lastEventName+" current:"+iEvent.eventName)
            subscribers.forEach { iSubscriber ->
                iSubscriber?.onEvent(iEvent = iEvent)
            }
            // Recorded only after all subscribers have been called, so the next send logs this
            // name as the previous event.
            lastEventName = iEvent.eventName
            Logger.logWithTag(
                "EventManager",
                "EventManager 22  last sent Event current:"+iEvent.eventName)
       }
    }

     fun sendUserAttribute( iEvent: UserAttributeEvent) {
        CoroutineScope(Dispatchers.IO).launch {
            subscribers.forEach { iSubscriber ->
                iSubscriber.onUserAttribute(iEvent = iEvent)
            }
        }
    }
}
