/*
 * Abstract listener with two hooks: one receives a JioAdView, the other a media object string.
 */
package com.galsavik.jioads.adinterfaces

abstract class AdEventListener {

    abstract fun onAdViewEvent(jioAdView: JioAdView)
    abstract fun onMediaObjectEvent(mediaObject: String)

}
