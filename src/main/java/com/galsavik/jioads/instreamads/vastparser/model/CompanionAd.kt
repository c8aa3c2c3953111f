/*
 * Companion resource URL plus its tracking URLs; both start null.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class CompanionAd {
    var resourceUrl: String? = null
    var trackingUrls: List<TrackingUrl>? = null
}
