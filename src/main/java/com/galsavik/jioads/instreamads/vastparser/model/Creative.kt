/*
 * One creative linking an AdUnit with its AdTracking list; every field is nullable.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class Creative {
    var adId : String? = null
    var apiFramework: String? = null
    var adUnit: AdUnit? = null
    var trackings: List<AdTracking>? = null
    var duration: String? = null
}
