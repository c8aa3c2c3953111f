/*
 * Meets VmaxMediaAdEventListener with empty bodies, so every playback, quartile, fullscreen, skip
 * and volume callback from the SDK is accepted and ignored, and no preroll manager state changes.
 */
package cyvodor.mobile.`in`.utils.vmax

import com.dorvero.ng.interfaces.VmaxMediaAdEventListener

class VmaxPrerollMediaAdEventListener : VmaxMediaAdEventListener {
    override fun onStart() {}
    override fun onFirstQuartile() {}
    override fun onMidPoint() {}
    override fun onThirdQuartile() {}
    override fun onComplete() {}
    override fun onImpression() {}
    override fun onFullscreen() {}
    override fun onExitFullscreen() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onClose() {}
    override fun onAdSkipped(skipOffset: Long) {}
    override fun onSkippableStateChange() {}
    override fun onMute(playerVolume: Float) {}
    override fun onUnmute(playerVolume: Float) {}
    override fun VolumeLevel(playerVolume: Float) {}
}
