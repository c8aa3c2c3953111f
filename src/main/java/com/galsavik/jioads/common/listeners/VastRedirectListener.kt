/*
 * Reports a VAST redirect with its parsed model, id and URL, each nullable.
 */
package com.galsavik.jioads.common.listeners

import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector

internal interface VastRedirectListener {
    fun onRedirect(vastModel: MediaFileSelector?, redirectID: String?, redirectUrl: String?)
}
