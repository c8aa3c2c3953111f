/*
 * Callback interface for ad media start and end, ad changes, errors given as code and message, and
 * a ready stream URL.
 */
package com.galsavik.jioads.jioreel.listeners

import com.galsavik.jioads.jioreel.data.JioReelAdMetaData

interface JioReelListener {
    fun onAdMediaStart(jioReelAdMetaData: JioReelAdMetaData)

    fun onAdChange(jioReelAdMetaData: JioReelAdMetaData)

    fun onAdMediaEnd()

    fun onAdError(errorCode: String, errorMsg: String)

    fun onStreamReady(streamUrl: String)
}
