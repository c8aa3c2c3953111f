/*
 * Process-wide holder for the controllers and view of the current ad. It is created lazily by
 * getSingleton and discarded by clearInstance, both synchronized on the companion. The fields are
 * plain vars and are not guarded, so only creation and clearing are serialized. After
 * clearInstance, the next getSingleton returns a fresh, empty holder.
 */
package com.galsavik.jioads.controller

import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.instreamads.InstreamVideoView2
import com.galsavik.jioads.instreamads.JioInstreamMediaPlayer
import com.galsavik.jioads.instreamads.audioad.AudioAdController
import com.galsavik.jioads.interstitial.JioInterstitialAdManager

/**
 * The private constructor makes getSingleton the only way to obtain an instance.
 */
internal class AdControllerHolder private constructor() {
    var vastAdController: JioVastAdController? = null
    var adViewController: JioAdViewController? = null
    var adEventListener: AdViewEventListener? = null
    var jioAdView: JioAdView? = null
    var interstitialController: JioInterstitialAdManager? = null
    var instreamController: InstreamVideoView2? = null
    var instreamAdController: JioInstreamMediaPlayer? = null
    var audioAdController: AudioAdController? = null


    companion object {
        private var instance: AdControllerHolder? = null

        @Synchronized
        fun clearInstance() {
            // Each field is nulled before the instance is dropped. A caller still holding the old
            // object therefore sees empty references rather than stale controllers.
            if(instance != null){
                if(null != instance?.vastAdController){
                    instance?.vastAdController = null
                }
                if(null != instance?.adViewController){
                    instance?.adViewController = null
                }
                if(null != instance?.adEventListener){
                    instance?.adEventListener = null
                }
                if(null != instance?.jioAdView){
                    instance?.jioAdView = null
                }
                if(null != instance?.interstitialController){
                    instance?.interstitialController = null
                }
                if(null != instance?.instreamController){
                    instance?.instreamController = null
                }
                if(null != instance?.instreamAdController){
                    instance?.instreamAdController = null
                }
                if(null != instance?.audioAdController){
                    instance?.audioAdController = null
                }
                instance = null
            }
        }


        @Synchronized
        fun getSingleton(): AdControllerHolder? {
            if (instance != null) {
                return instance
            }
            instance = AdControllerHolder()
            return instance
        }
    }


}
