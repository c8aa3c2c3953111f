package com.melsania.player.listeners

import com.norbelor.media.internal.obf.errors.AdErrorInfo

/**
 * Plain exceptions from player state changes arrive through onError. Ad playback errors arrive as
 * AdErrorInfo, with separate fatal and recoverable flags.
 */
interface ErrorListener {

    /**
     * Called on error while player state changes
     */
    fun onError(error: Exception)

    /**
     * Called on error while playback state changes
     * @param isFatal , defines whether error is fatal
     * @param adErrorInfo, container object for the error
     */
    fun onPlaybackError(isFatal: Boolean, adErrorInfo: AdErrorInfo, recoverable: Boolean)
}
