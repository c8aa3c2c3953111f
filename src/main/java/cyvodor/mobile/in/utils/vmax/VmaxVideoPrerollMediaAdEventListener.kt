package cyvodor.mobile.`in`.utils.vmax

import com.dorvero.ng.interfaces.VmaxMediaAdEventListener

class VmaxVideoPrerollMediaAdEventListener : VmaxMediaAdEventListener {
    override fun onStart() {
        TODO("Not yet implemented")
    }

    override fun onFirstQuartile() {
        TODO("Not yet implemented")
    }

    override fun onMidPoint() {
        TODO("Not yet implemented")
    }

    override fun onThirdQuartile() {
        TODO("Not yet implemented")
    }

    override fun onComplete() {
        TODO("Not yet implemented")
    }

    override fun onImpression() {
        TODO("Not yet implemented")
    }

    override fun onFullscreen() {
        TODO("Not yet implemented")
    }

    override fun onExitFullscreen() {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        TODO("Not yet implemented")
    }

    override fun onPause() {
        TODO("Not yet implemented")
    }

    override fun onClose() {
        TODO("Not yet implemented")
    }

    /**
     * skipOffset and playerVolume are received but never read.
     */
    override fun onAdSkipped(skipOffset: Long) {
        TODO("Not yet implemented")
    }

    override fun onSkippableStateChange() {
        TODO("Not yet implemented")
    }

    override fun onMute(playerVolume: Float) {
        TODO("Not yet implemented")
    }

    override fun onUnmute(playerVolume: Float) {
        TODO("Not yet implemented")
    }

    override fun VolumeLevel(playerVolume: Float) {
        TODO("Not yet implemented")
    }
}
