/*
 * Relays each ad-lifecycle callback from the VMAX SDK to the VmaxAdEventListener stored on the
 * given VmaxPrerollVideoAdManager, and updates that manager's state along the way. A render sets
 * isAdRendered. A close or an error clears the flag and drops adSpace before forwarding, so the
 * downstream listener already sees the reset state. While eventListener is null, each forward does
 * nothing.
 */
package cyvodor.mobile.`in`.utils.vmax

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAdEventListener

class VmaxPrerollAdEventListener(private val manager: VmaxPrerollVideoAdManager) : VmaxAdEventListener {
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
        // With adSpace gone, a later release() on the manager skips removeAdEventListener and
        // closeAd() for this space.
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
