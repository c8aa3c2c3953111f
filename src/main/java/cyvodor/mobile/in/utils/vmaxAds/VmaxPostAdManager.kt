/*
 * Keeps the post-roll ad state in a single lazily built shared instance, which
 * VmaxPostAdEventListener updates on render, close and error. No teardown method exists here, so
 * the fields stay set until something assigns them again.
 */
package cyvodor.mobile.`in`.utils.vmaxAds

import android.content.Context
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.interfaces.VmaxAdEventListener

class VmaxPostAdManager {
    var context: Context? = null
    var adUnitId: String? = null
    var adSpace: VmaxAdSpace? = null
    var adListener: VmaxPostAdEventListener? = null
    var eventListener: VmaxAdEventListener? = null
    var isAdRendered = false

    companion object {
        /**
         * Synchronized so that concurrent first callers share one instance. adUnitId starts as an
         * empty string.
         */
        @Synchronized
        fun getInstance(): VmaxPostAdManager {
            if (instance == null) {
                instance = VmaxPostAdManager()
                instance!!.adUnitId = ""
            }
            return instance!!
        }

        private var instance: VmaxPostAdManager? = null
    }
}
