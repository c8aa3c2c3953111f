/*
 * Receives every post-roll media callback from the SDK and ignores it, because each body is empty.
 * Playback, quartile, skip, fullscreen and volume events therefore leave the post-roll manager's
 * state unchanged.
 */
package cyvodor.mobile.`in`.utils.vmaxAds

import com.dorvero.ng.interfaces.VmaxMediaAdEventListener

class VmaxPostMediaAdEventListener(private val manager: VmaxPostAdManager) : VmaxMediaAdEventListener {
    override fun onStart() {
    }

    override fun onFirstQuartile() {
    }

    override fun onMidPoint() {
    }

    override fun onThirdQuartile() {
    }

    override fun onComplete() {
    }

    override fun onImpression() {
    }

    override fun onFullscreen() {
    }

    override fun onExitFullscreen() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onClose() {
    }

    override fun onAdSkipped(skipOffset: Long) {
    }

    override fun onSkippableStateChange() {
    }

    override fun onMute(playerVolume: Float) {
    }

    override fun onUnmute(playerVolume: Float) {
    }

    override fun VolumeLevel(playerVolume: Float) {
    }
}
