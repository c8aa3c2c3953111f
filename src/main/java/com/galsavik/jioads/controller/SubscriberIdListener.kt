/*
 * Callback that the phone advertising-ID flow passes to fetchUid2. On success it stores the SIM
 * identifier through Utility when a context exists. On either outcome it ends the controller's UID
 * wait through cancelUidFetchHandler.
 */
package com.galsavik.jioads.controller

import android.content.Context
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.common.listeners.AdResultCallback
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility

class SubscriberIdListener(
    private val context: Context?,
    private val controller: UidFetchController
) : AdResultCallback {
    override fun onSuccess(data: Any?) {
        context?.let{
            Utility.storeSIMIdentifier(it)
        }
        Logger.instance.logDebug("UidFetchController: Subscriber Id received")
        controller.cancelUidFetchHandler()
    }

    override fun onFailure(error: JioAdError) {
        Logger.instance.logDebug("UidFetchController: Subscriber Id failure")
        controller.cancelUidFetchHandler()
    }
}
