/*
 * Checks an event name against the configured block and allow lists, but only when filtering is
 * enabled. It returns whether the event is blocked and the reason.
 */
package com.melsania.bifrostlib.components

import com.melsania.bifrostlib.controllers.bifrostConfigs
import com.melsania.bifrostlib.data.FilterResult
import com.melsania.bifrostlib.utils.UnsupportedEventType
import com.melsania.bifrostlib.utils.orFalse
import javax.inject.Inject

internal class EventsFilterImpl @Inject constructor() : EventsFilter {

    override fun apply(eventName: String): FilterResult {
        var unsupportedEventType: UnsupportedEventType? = null
        var isFiltered = false

        if (bifrostConfigs.isFilterEnabled()) {
            val blockedEvents = bifrostConfigs.blockedEvents()
            val hasBlockedEvents = blockedEvents.isNotEmpty()
            val isBlacklisted = isEventPresent(blockedEvents, eventName).orFalse() and hasBlockedEvents

            // A blocked name is marked BLOCKED, and the allow-list step below then leaves that
            // result in place.
            if (isBlacklisted) {
                unsupportedEventType = UnsupportedEventType.BLOCKED
                isFiltered = true
            }

            val allowedEvents = bifrostConfigs.allowedEvents()
            // The allow list is only consulted when the event was not already blocked
            val hasAllowedEvents = !isFiltered and allowedEvents.isNotEmpty()
            // A non-empty allow list blocks every name not on it. For example, allowed ["play"]
            // with "pause" gives UNSUPPORTED, while an empty allow list lets every name through.
            val isNotWhitelisted = !isEventPresent(allowedEvents, eventName) and hasAllowedEvents

            if (isNotWhitelisted) {
                unsupportedEventType = UnsupportedEventType.UNSUPPORTED
                isFiltered = true
            }
        }

        // When filtering is disabled, or neither list matches, the result is unblocked with a null
        // type.
        return FilterResult(
            isBlocked = isFiltered,
            unsupportedType = unsupportedEventType
        )
    }

    /**
     * Matching ignores case, so "Play" matches "play".
     */
    private fun isEventPresent(events: List<String>, event: String): Boolean {
        return events.any { it.equals(event, true) }
    }
}
