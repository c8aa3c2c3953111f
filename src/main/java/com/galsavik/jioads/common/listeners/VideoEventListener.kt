/*
 * Lifecycle callbacks for a video ad: start, pause, resume, close, ready, track change, error,
 * progress and display changes. It also takes blacklist updates that carry the video URL and ad
 * id, and answers a query for the ad type.
 */
package com.galsavik.jioads.common.listeners

import com.galsavik.jioads.adinterfaces.JioAdView

interface VideoEventListener {
    fun onVideoStart()
    fun onVideoPause()
    fun onVideoResume()
    fun onVideoClose()
    fun onCloseEvent(eventClose: String)
    fun onVideoReady()
    fun onTrackChange(trackNumber: Int)
    fun onVideoError()
    fun onShowChanged(shouldDisplay: Boolean)
    fun onBlacklistUpdate(
        shouldBlackListed: Boolean,
        videoUrl: String,
        adId: String
    )
    fun getAdType(): JioAdView.AD_TYPE?
    fun onProgressChanged(totalDuration: Long, progress: Long)
}
