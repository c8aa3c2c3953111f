/*
 * Holds tracking data for one ad as mutable fields; every field starts null, so readers must
 * null-check each one before firing or reading it.
 */
package com.galsavik.jioads.instreamads.vastparser.model

import org.json.JSONObject

class AdTracking{

    var adTitle: String?= null
    var clickUrl: String? = null
    var impressionUrl: String? = null
    var errorUrl: String? = null

    var skipUrl: String? = null
    var closeUrl: String? = null
    var creativeUrl: String? = null
    var pauseUrl: String? = null

    var trackingUrls: List<TrackingUrl>? = null
    var trackingEvents: List<TrackingEvent>? = null

    var extensions : JSONObject?= null;
}
