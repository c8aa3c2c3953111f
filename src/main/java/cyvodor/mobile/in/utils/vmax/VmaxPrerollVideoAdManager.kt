/*
 * Keeps one shared set of preroll ad state, created lazily by getInstance.
 * VmaxPrerollAdEventListener writes the rendered flag and adSpace back into it as the SDK reports
 * a render, close or error. release() detaches the relay listener from the current space and
 * closes the ad. Callers fill in context, adUnitId, adSpace and the listeners themselves.
 */
package cyvodor.mobile.`in`.utils.vmax

import android.content.Context
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.interfaces.VmaxAdEventListener
import com.dorvero.ng.utilities.VmaxLogger

class VmaxPrerollVideoAdManager {
    var context: Context? = null
    var adUnitId: String? = null
    var adSpace: VmaxAdSpace? = null
    var adListener: VmaxPrerollAdEventListener? = null
    var eventListener: VmaxAdEventListener? = null
    var isAdRendered = false

    companion object {
        @Synchronized
        fun getInstance(): VmaxPrerollVideoAdManager {
            if (instance == null) {
                instance = VmaxPrerollVideoAdManager()
                instance!!.adUnitId = ""
            }
            return instance!!
        }
        private var instance: VmaxPrerollVideoAdManager? = null
    }

    // Tears down whatever ad state and listeners are still held
    fun release() {
        // After one full pass all three fields are null, so a second call does nothing and logs
        // nothing.
        if (adSpace != null || adListener != null || eventListener != null) {
            VmaxLogger.showDebugLog("VmaxPrerollVideoAdManager released")
            eventListener = null
            // Detaching needs both the space and the relay. With only adSpace set, the space is
            // still closed below.
            if (adSpace != null && adListener != null) {
                adSpace!!.removeAdEventListener(adListener!!)
            }
            adListener = null
            // The relay has already been removed at this point, so it is no longer registered on
            // the space when closeAd() runs.
            if (adSpace != null) {
                adSpace!!.closeAd()
            }
            adSpace = null
        }
    }
}
