/*
 * Contract that decides whether an event name is blocked and why.
 */
package com.melsania.bifrostlib.components

import com.melsania.bifrostlib.data.FilterResult

internal interface EventsFilter {

    fun apply(eventName: String): FilterResult
}
