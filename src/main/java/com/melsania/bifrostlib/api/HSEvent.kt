/*
 * Builds an immutable analytics event through a mutable builder, since the event's constructor is
 * private and only Builder.build calls it. A caller creates Builder with the required name and
 * metadata, chains setters that each store one optional value and return the same builder, then
 * calls build to pass the current values into a new event. Every optional field stays null unless
 * set, except appLanguage, which falls back to "eng". Any here is the protobuf Any message from
 * the import, not Kotlin's Any.
 */
package com.melsania.bifrostlib.api

import androidx.annotation.Keep
import com.google.protobuf.Any

/**
 * Describes the event structure used in Bifrost.
 */
@Keep
class HSEvent private constructor(
        val name: String,
        val metadata: EventMetadata,
        val pageEventContext: BffInstrumentationContext?,
        val spaceEventContext: BffInstrumentationContext?,
        val widgetEventContext: BffInstrumentationContext?,
        val pageReferrerContext: BffInstrumentationContext?,
        val spaceReferrerContext: BffInstrumentationContext?,
        val widgetReferrerContext: BffInstrumentationContext?,
        val eventWidgetPosition: Any?,
        val referrerWidgetPosition: Any?,
        val otherProperties: Any?,
        val bifrostNetworkInfo: BifrostNetworkInfo?,
        val appLanguage: String,
        val bifrostBatteryInfo: BifrostBatteryInfo?,
        val bifrostDisplayInfo: BifrostDisplayInfo?,
        val bifrostMemoryInfo: BifrostMemoryInfo?,
        val bifrostOsPermissionInfo: BifrostOsPermissionInfo?,
        val pipInfo: PipInfo?,
        val orientation: Int?,
        val watchNextSegment: Any?,
        val cachedResponse: Any?,
        val bifrostLocationInfo: BifrostLocationInfo?,
        val bifrostCastInfo: BifrostCastInfo?
) {
    /**
     * As a data class, Builder gets equals, hashCode and copy over all its constructor properties,
     * so copy can branch a partly filled builder into variants. Its properties are public vars, so
     * a field can also be set, or reset to null, by direct assignment, which the setters cannot do
     * because they take non-null arguments.
     */
    data class Builder(
            val name: String,
            val metadata: EventMetadata,
            var pageEventContext: BffInstrumentationContext? = null,
            var spaceEventContext: BffInstrumentationContext? = null,
            var widgetEventContext: BffInstrumentationContext? = null,
            var pageReferrerContext: BffInstrumentationContext? = null,
            var spaceReferrerContext: BffInstrumentationContext? = null,
            var widgetReferrerContext: BffInstrumentationContext? = null,
            var eventWidgetPosition: Any? = null,
            var referrerWidgetPosition: Any? = null,
            var otherProperties: Any? = null,
            var bifrostNetworkInfo: BifrostNetworkInfo? = null,
            var appLanguage: String = "eng",
            var bifrostBatteryInfo: BifrostBatteryInfo? = null,
            var bifrostDisplayInfo: BifrostDisplayInfo? = null,
            var bifrostMemoryInfo: BifrostMemoryInfo? = null,
            var bifrostOsPermissionInfo: BifrostOsPermissionInfo? = null,
            var pipInfo: PipInfo? = null,
            var orientation: Int? = null,
            var watchNextSegment: Any? = null,
            var cachedResponse: Any? = null,
            var bifrostLocationInfo: BifrostLocationInfo? = null,
            var bifrostCastInfo: BifrostCastInfo? = null
    ) {
        /**
         * Each setter assigns one property and returns this builder through apply so calls chain;
         * calling a setter twice keeps only the last value.
         */
        fun pageEventContext(pageEventContext: BffInstrumentationContext) =
                apply { this.pageEventContext = pageEventContext }

        fun spaceEventContext(spaceEventContext: BffInstrumentationContext) =
                apply { this.spaceEventContext = spaceEventContext }

        fun widgetEventContext(widgetEventContext: BffInstrumentationContext) =
                apply { this.widgetEventContext = widgetEventContext }

        fun pageReferrerContext(pageReferrerContext: BffInstrumentationContext) =
                apply { this.pageReferrerContext = pageReferrerContext }

        fun spaceReferrerContext(spaceReferrerContext: BffInstrumentationContext) =
                apply { this.spaceReferrerContext = spaceReferrerContext }

        fun widgetReferrerContext(widgetReferrerContext: BffInstrumentationContext) =
                apply { this.widgetReferrerContext = widgetReferrerContext }

        /**
         * The position is a protobuf Any, so any packed message type is accepted here without a
         * check.
         */
        fun eventWidgetPosition(position: Any) = apply { this.eventWidgetPosition = position }
        /**
         * Writes referrerWidgetPosition, the field that build passes on, despite the different
         * method name.
         */
        fun referralWidgetPosition(position: Any) =
                apply { this.referrerWidgetPosition = position }

        fun otherProperties(otherProperties: Any) =
                apply { this.otherProperties = otherProperties }

        /**
         * The setters from here on drop the bifrost prefix of the property they write, for example
         * networkInfo fills bifrostNetworkInfo.
         */
        fun networkInfo(networkInfo: BifrostNetworkInfo) =
                apply { this.bifrostNetworkInfo = networkInfo }

        /**
         * Replaces the "eng" default; the value is not checked, so an empty string is passed on as
         * is.
         */
        fun appLanguage(appLanguage: String) = apply { this.appLanguage = appLanguage }
        fun batteryInfo(batteryInfo: BifrostBatteryInfo) =
                apply { this.bifrostBatteryInfo = batteryInfo }

        fun displayInfo(displayInfo: BifrostDisplayInfo) =
                apply { this.bifrostDisplayInfo = displayInfo }

        fun memoryInfo(memoryInfo: BifrostMemoryInfo) =
                apply { this.bifrostMemoryInfo = memoryInfo }

        fun osPermissionInfo(osPermissionInfo: BifrostOsPermissionInfo) =
                apply { this.bifrostOsPermissionInfo = osPermissionInfo }

        fun pipInfo(pipInfo: PipInfo) = apply { this.pipInfo = pipInfo }
        /**
         * Any Int is stored unchecked; leaving it unset keeps orientation null, not zero, in the
         * built event.
         */
        fun orientation(orientation: Int) = apply { this.orientation = orientation }
        fun watchNextSegment(watchNextSegment: Any) =
                apply { this.watchNextSegment = watchNextSegment }

        fun cachedResponse(cachedResponse: Any) = apply { this.cachedResponse = cachedResponse }
        fun locationInfo(locationInfo: BifrostLocationInfo) =
                apply { this.bifrostLocationInfo = locationInfo }

        fun castInfo(castInfo: BifrostCastInfo) =
                apply { this.bifrostCastInfo = castInfo }

        /**
         * Arguments are positional and must follow the constructor's order; six of them share
         * BffInstrumentationContext and several share Any, so swapping two still compiles but
         * fills the wrong fields. Each call returns a new event, and the builder stays usable
         * afterwards.
         */
        fun build() = HSEvent(
                name, metadata, pageEventContext, spaceEventContext, widgetEventContext,
                pageReferrerContext, spaceReferrerContext, widgetReferrerContext,
                eventWidgetPosition, referrerWidgetPosition, otherProperties,
                bifrostNetworkInfo, appLanguage, bifrostBatteryInfo, bifrostDisplayInfo,
                bifrostMemoryInfo, bifrostOsPermissionInfo, pipInfo, orientation,
                watchNextSegment, cachedResponse, bifrostLocationInfo, bifrostCastInfo
        )
    }
}
