/*
 * Callback reporting a result either as untyped data or as a JioAdError.
 */
package com.galsavik.jioads.common.listeners

import com.galsavik.jioads.adinterfaces.JioAdError

internal interface AdResultCallback {
    fun onSuccess(data: Any?)
    fun onFailure(error: JioAdError)
}
