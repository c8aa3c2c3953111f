package cyvodor.mobile.`in`.utils.vmax

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAdEventListener

class VmaxVideoPrerollAdEventListener : VmaxAdEventListener {
    override fun onAdReady(space: VmaxAdSpace) {
        TODO("Not yet implemented")
    }

    override fun onAdRender(space: VmaxAdSpace) {
        TODO("Not yet implemented")
    }

    override fun onAdClick(space: VmaxAdSpace) {
        TODO("Not yet implemented")
    }

    override fun onAdClose(space: VmaxAdSpace) {
        TODO("Not yet implemented")
    }

    override fun onAdRefresh(space: VmaxAdSpace) {
        TODO("Not yet implemented")
    }

    override fun onAdError(space: VmaxAdSpace, error: VmaxError) {
        TODO("Not yet implemented")
    }
}
