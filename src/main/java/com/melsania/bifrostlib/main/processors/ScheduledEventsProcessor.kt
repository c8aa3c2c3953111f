/*
 * Contract for a scheduled-events component holding an API manager, event queue, relayer and super
 * properties store, with setup and shutdown as its only operations.
 */
package com.melsania.bifrostlib.main.processors

import com.melsania.bifrostlib.components.EventsRelayer
import com.melsania.bifrostlib.controllers.SuperPropertiesStore
import com.melsania.bifrostlib.services.ApiManager
import com.melsania.bifrostlib.services.EventQueue

internal interface ScheduledEventsProcessor {
    val apiManager: ApiManager
    val eventQueue: EventQueue
    val eventsRelayer: EventsRelayer
    val superPropertiesStore: SuperPropertiesStore

    fun setup()
    fun shutdown()
}
