/*
 * Holds the options for one video ad: replay and mute-at-start flags, interstitial and rewarded
 * flags, switches for immediate start and viewability, an event listener, an end-card listener, a
 * refresh listener and a list of obstruction views. The nested Builder gathers these values in two
 * ways. Chainable no-argument methods can only turn a flag on, while plain setters return nothing
 * and accept any value, null included. build() passes the builder's current values into the
 * private constructor. On the built object only muteWhenStart can be reassigned.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.view.View
import com.dorvero.ng.interfaces.VmaxEndCard
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd

/**
 * The constructor is private, so instances come only from Builder.build(). The nullable Boolean
 * fields can hold null only if a builder setter was given null, because the builder's defaults are
 * false.
 */
class VmaxVideoAdSettings private constructor(
    private val enableReplay: Boolean?,
    private var muteWhenStart: Boolean?,
    private val isInterstitialAd: Boolean,
    private val isRewardedAd: Boolean,
    private val disableImmediateVideoStart: Boolean,
    private val disableViewability: Boolean?,
    private val listener: VmaxMediaAdEventListener?,
    private val endCardListener: VmaxEndCard.VmaxEndCardListener?,
    private val vmaxVideoRefreshListener: VmaxVideoAd.VmaxVideoRefreshListener?,
    private val developerObstructionViewList: List<View>?
) {

    /**
     * This is the only field that can change after build(), so mute-at-start can be changed
     * without building a new object. A null value is stored as it is.
     */
    fun setMuteWhenStart(muteWhenStart: Boolean?) {
        this.muteWhenStart = muteWhenStart
    }

    fun getEnableReplay(): Boolean? {
        return enableReplay
    }

    fun getMuteWhenStart(): Boolean? {
        return muteWhenStart
    }

    /**
     * The interstitial and rewarded flags are independent, and nothing here stops both from being
     * true.
     */
    fun isInterstitialAd(): Boolean {
        return isInterstitialAd
    }

    fun isRewardedAd(): Boolean {
        return isRewardedAd
    }

    fun getDisableViewability(): Boolean? {
        return disableViewability
    }

    fun getEndCardListener(): VmaxEndCard.VmaxEndCardListener? {
        return endCardListener
    }

    fun getVmaxVideoRefreshListener(): VmaxVideoAd.VmaxVideoRefreshListener? {
        return vmaxVideoRefreshListener
    }

    fun getDeveloperObstructionViewList(): List<View>? {
        return developerObstructionViewList
    }

    fun getListener(): VmaxMediaAdEventListener? {
        return listener
    }

    fun getDisableImmediateVideoStart(): Boolean {
        return disableImmediateVideoStart
    }

    /**
     * Builder is a data class, so equals, hashCode, toString and copy are generated from its ten
     * constructor properties. Two builders with the same flags and the same listener objects
     * compare equal. Without arguments, every flag starts false and every listener and the list
     * start null.
     */
    data class Builder(
        private var enableReplay: Boolean? = false,
        private var muteWhenStart: Boolean? = false,
        private var isInterstitialAd: Boolean = false,
        private var isRewardedAd: Boolean = false,
        private var disableImmediateVideoStart: Boolean = false,
        private var disableViewability: Boolean? = false,
        private var listener: VmaxMediaAdEventListener? = null,
        private var endCardListener: VmaxEndCard.VmaxEndCardListener? = null,
        private var vmaxVideoRefreshListener: VmaxVideoAd.VmaxVideoRefreshListener? = null,
        private var developerObstructionViewList: List<View>? = null
    ) {
        /**
         * The chainable flag methods can only set true. To clear a flag, call the matching
         * Unit-returning setter, which cannot be chained.
         */
        fun enableReplay(): Builder {
            this.enableReplay = true
            return this
        }

        fun disableViewability(): Builder {
            this.disableViewability = true
            return this
        }

        fun isInterstitialAd(): Builder {
            this.isInterstitialAd = true
            return this
        }

        fun isRewardedAd(): Builder {
            this.isRewardedAd = true
            return this
        }

        fun muteWhenStart(): Builder {
            this.muteWhenStart = true
            return this
        }

        fun disableImmediateVideoStart(): Builder {
            this.disableImmediateVideoStart = true
            return this
        }

        /**
         * This and assignEndCardListener write the same field. This one returns the builder for
         * chaining, and the other returns Unit. The same holds for the refresh-listener pair
         * below.
         */
        fun setEndCardListener(endCardListener: VmaxEndCard.VmaxEndCardListener?): Builder {
            this.endCardListener = endCardListener
            return this
        }

        fun setVmaxVideoRefreshListener(vmaxVideoRefreshListener: VmaxVideoAd.VmaxVideoRefreshListener?): Builder {
            this.vmaxVideoRefreshListener = vmaxVideoRefreshListener
            return this
        }

        /**
         * These getters read the builder's current state before build() is called.
         */
        fun getEnableReplay(): Boolean? = enableReplay

        fun getMuteWhenStart(): Boolean? = muteWhenStart

        fun isInterstitialAdSet(): Boolean = isInterstitialAd

        fun isRewardedAdSet(): Boolean = isRewardedAd

        fun getDisableViewability(): Boolean? = disableViewability

        fun getEndCardListener(): VmaxEndCard.VmaxEndCardListener? = endCardListener

        fun getVmaxVideoRefreshListener(): VmaxVideoAd.VmaxVideoRefreshListener? = vmaxVideoRefreshListener

        fun getDeveloperObstructionViewList(): List<View>? = developerObstructionViewList

        fun getListener(): VmaxMediaAdEventListener? = listener

        fun getDisableImmediateVideoStart(): Boolean = disableImmediateVideoStart

        fun assignEndCardListener(endCardListener: VmaxEndCard.VmaxEndCardListener?) {
            this.endCardListener = endCardListener
        }

        fun assignVmaxVideoRefreshListener(vmaxVideoRefreshListener: VmaxVideoAd.VmaxVideoRefreshListener?) {
            this.vmaxVideoRefreshListener = vmaxVideoRefreshListener
        }

        /**
         * This and setDeveloperObstructionViewList both store the list reference, so whichever is
         * called last wins.
         */
        fun setObstructionViewList(developerObstructionViewList: List<View>?): Builder {
            this.developerObstructionViewList = developerObstructionViewList
            return this
        }

        /**
         * This and setListener write the same field, and only this one chains.
         */
        fun setmediaEventListener(listener: VmaxMediaAdEventListener?): Builder {
            this.listener = listener
            return this
        }

        fun setEnableReplay(enableReplay: Boolean?) {
            this.enableReplay = enableReplay
        }

        fun setMuteWhenStart(muteWhenStart: Boolean?) {
            this.muteWhenStart = muteWhenStart
        }

        fun setInterstitialAd(isInterstitialAd: Boolean) {
            this.isInterstitialAd = isInterstitialAd
        }

        fun setRewardedAd(isRewardedAd: Boolean) {
            this.isRewardedAd = isRewardedAd
        }

        fun setDisableViewability(disableViewability: Boolean?) {
            this.disableViewability = disableViewability
        }

        fun setDeveloperObstructionViewList(developerObstructionViewList: List<View>?) {
            this.developerObstructionViewList = developerObstructionViewList
        }

        fun setDisableImmediateVideoStart(disableImmediateVideoStart: Boolean) {
            this.disableImmediateVideoStart = disableImmediateVideoStart
        }

        fun setListener(listener: VmaxMediaAdEventListener?) {
            this.listener = listener
        }

        /**
         * The arguments are positional and must follow the constructor's order. Six of the first
         * six are Booleans, so swapping two of them would still compile. Each call makes a new
         * object, and the builder keeps its values, so later builds reflect any setters called in
         * between.
         */
        fun build(): VmaxVideoAdSettings {
            return VmaxVideoAdSettings(
                enableReplay, muteWhenStart, isInterstitialAd, isRewardedAd,
                disableImmediateVideoStart, disableViewability, listener, endCardListener, vmaxVideoRefreshListener,
                developerObstructionViewList
            )
        }
    }
}
