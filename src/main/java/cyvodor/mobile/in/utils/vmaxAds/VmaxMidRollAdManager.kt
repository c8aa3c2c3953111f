/*
 * Holds the mid-roll ad state in one lazily created shared instance, which
 * VmaxMidRollAdEventListener updates as an ad renders, closes or fails. It has no teardown method,
 * so its fields stay set until some caller or the relay listener changes them.
 */
package cyvodor.mobile.`in`.utils.vmaxAds

import android.content.Context
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.interfaces.VmaxAdEventListener

class VmaxMidRollAdManager {
    var context: Context? = null
    var adUnitId: String? = null
    var adSpace: VmaxAdSpace? = null
    var adListener: VmaxMidRollAdEventListener? = null
    var eventListener: VmaxAdEventListener? = null
    var isAdRendered = false

    companion object {
        /**
         * Locked so that concurrent first calls can't build two instances. The new one starts with
         * adUnitId as an empty string.
         */
        @Synchronized
        fun getInstance(): VmaxMidRollAdManager {
            if (instance == null) {
                instance = VmaxMidRollAdManager()
                instance!!.adUnitId = ""
            }
            return instance!!
        }

        private var instance: VmaxMidRollAdManager? = null
    }
}
