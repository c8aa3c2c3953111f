/*
 * Passes post-roll ad callbacks from the SDK on to the manager's eventListener and records their
 * effect on the manager. A render sets isAdRendered. A close or an error resets it and drops
 * adSpace before forwarding, so the outside listener sees the cleared state. With no eventListener
 * set, each forward does nothing.
 */
package cyvodor.mobile.`in`.utils.vmaxAds

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAdEventListener

class VmaxPostAdEventListener(private val manager: VmaxPostAdManager) : VmaxAdEventListener {
    override fun onAdReady(space: VmaxAdSpace) {
        manager.eventListener?.onAdReady(space)
    }

    override fun onAdRender(space: VmaxAdSpace) {
        manager.isAdRendered = true
        manager.eventListener?.onAdRender(space)
    }

    override fun onAdClick(space: VmaxAdSpace) {
        manager.eventListener?.onAdClick(space)
    }

    override fun onAdClose(space: VmaxAdSpace) {
        manager.isAdRendered = false
        // Dropping the space lets the manager take a new one for the next post-roll request.
        manager.adSpace = null
        manager.eventListener?.onAdClose(space)
    }

    override fun onAdRefresh(space: VmaxAdSpace) {
        manager.eventListener?.onAdRefresh(space)
    }

    override fun onAdError(space: VmaxAdSpace, error: VmaxError) {
        manager.isAdRendered = false
        manager.adSpace = null
        manager.eventListener?.onAdError(space, error)
    }
}
