/*
 * Result listener for the uid beacon requests sent by UidFetchController. Both outcomes only log,
 * so beacon results never affect the ID fetch flow.
 */
package com.galsavik.jioads.controller

import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.Logger

internal class UidStatusListener : NetworkTaskListener {
    override fun onError(responseCode: Int, error: Any?) {
        Logger.instance.logDebug("uid status update failed")
    }

    override fun onSuccess(response: String?, headers: Map<String, String>?) {
        Logger.instance.logDebug(
            "uid status reported successfully"
        )
    }
}
