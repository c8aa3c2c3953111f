/*
 * Forwards mid-roll ad callbacks from the SDK to the manager's eventListener, keeping the
 * manager's rendered flag and adSpace in step. A render marks the ad as shown. A close or an error
 * unmarks it and drops the space first, so the outside listener sees the reset state. While
 * eventListener is null, each forward does nothing.
 */
package cyvodor.mobile.`in`.utils.vmaxAds

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAdEventListener

class VmaxMidRollAdEventListener(private val manager: VmaxMidRollAdManager) : VmaxAdEventListener {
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
        // Dropping the reference lets the manager take a new space for the next mid-roll request.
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
