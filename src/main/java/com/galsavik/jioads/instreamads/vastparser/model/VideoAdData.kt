/*
 * Top-level record for one video ad, holding VastSettings, LinearAd and playback fields; most
 * fields start null.
 */
package com.galsavik.jioads.instreamads.vastparser.model

import com.galsavik.jioads.mediation.partners.videoutils.JioMediationVideoController

class VideoAdData {
    var width: Int? = null
    var height: Int? = null

    /**
     * Int here, while Creative.duration is a String, so copying between them needs a conversion.
     */
    var duration: Int = 0
    var placement:String= ""

    var vastSettings : VastSettings? = null

    var linearAd: LinearAd? = null


    var videoUrl: String? = null
    var clickUrl: String? = null
    var adType: String? = null
    var contentType : String? = null
    var posterUrl: String? = null
    var isSkippable = false
    var videoController: JioMediationVideoController? = null
    /**
     * Starts at -1, not null, so checks must compare against -1.
     */
    var seekPosition :Long=-1
    var adTag :String? = null
    var adSource :String?= null
    var vastVersion :String? = null
}
