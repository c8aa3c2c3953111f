/*
 * Turns JSON strings into MediaObject and VastObject; every required key is read with get, so a
 * missing key makes the parse throw JSONException.
 */
package com.galsavik.jioads.jioreel.vast.parser

import com.galsavik.jioads.jioreel.vast.model.MediaObject
import com.galsavik.jioads.jioreel.vast.model.VastObject
import org.json.JSONObject

object VastDataParser {
    fun parseMediaObject(media: String): MediaObject{
        val json = JSONObject(media)

        val mediaURL = json.get("mediaURL").toString()
        val vastURL = json.get("vastURL").toString()
        // An absent flag defaults to true, and a value that is not a boolean throws
        // ClassCastException.
        val clientSideTracking = if(json.has("clientSideTracking")) json.get("clientSideTracking") as Boolean else true

        return MediaObject(mediaURL,vastURL, clientSideTracking)
    }

    fun parseVastObject(vast: String): VastObject{
        val json = JSONObject(vast)

        // time keeps its raw JSON type, while playTime is turned into a String even though its
        // field accepts Any.
        val time = json.get("time")
        val ts = json.get("ts").toString()
        val playTime = json.get("playTime").toString()
        val pts = json.get("pts").toString()
        val vastMedia = json.get("vast").toString()

        return VastObject(time, ts, playTime, pts,vastMedia)

    }
}
