/*
 * Callback that passes a MediaFileSelector along with a redirect's ID and URL.
 */
package com.galsavik.jioads.jioreel.vast.interfaces

import com.galsavik.jioads.instreamads.vastparser.model.MediaFileSelector

interface VastRedirectListener {
    fun onVastRedirect(vastModel: MediaFileSelector, redirectID: String, redirectUrl: String)
}
