/*
 * Holds the five values that VastDataParser.parseVastObject reads from one JSON object.
 */
package com.galsavik.jioads.jioreel.vast.model

data class VastObject(
    val time: Any?,
    val ts: String?,
    val playTime: Any?,
    val pts: String?,
    val vast: String?
)
