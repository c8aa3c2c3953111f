/*
 * Callback contract that reports an ad slot change for a master ad view, and completion.
 */
package com.galsavik.jioads.adinterfaces

interface AdViewCallback {

    fun onAdSlotChanged(masterAdViewId: String, adslotOrSize: String)

    fun onComplete()

}
