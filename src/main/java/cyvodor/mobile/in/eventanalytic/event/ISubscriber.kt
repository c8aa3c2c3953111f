/*
 * Contract that each analytics backend implements to receive the events and user attributes
 * dispatched by EventManager.
 */
package cyvodor.mobile.`in`.eventanalytic.event

import cyvodor.mobile.`in`.eventanalytic.eventreporter.CommonEvent
import cyvodor.mobile.`in`.eventanalytic.eventreporter.UserAttributeEvent

interface ISubscriber {
    fun onEvent(iEvent: CommonEvent)

    fun onUserAttribute( iEvent: UserAttributeEvent)
}
