/*
 * Mutable holder for one ad unit, reached through Creative.adUnit; every field starts null and is
 * assigned after construction.
 */
package com.galsavik.jioads.instreamads.vastparser.model

import com.galsavik.jioads.adinterfaces.AdMetaData

class AdUnit {
    var adSystem: String? = null
    var impressions: List<Impression>? = null
    var trackingEvents: List<TrackingEvent>? = null
    var description: String? = null
    var companion: CompanionAd? = null
    var adParams: AdMetaData.AdParams? = null
}
