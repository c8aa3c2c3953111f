/*
 * Shows an end card from ad markup inside a container the caller supplies, then clears it after a
 * countdown. prepareEndCard creates a display ad helper and registers this object as its listener,
 * so the helper's callbacks drive everything that follows. showEndCard can run before preparation
 * finishes: it stores the container and a pending flag, and onPrepared repeats the show. Once
 * shown, the card sends creativeView POSTs and starts a timer that clears the container and
 * reports complete then close. A close from the helper cancels that timer and reports skip then
 * close.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.content.Context
import android.os.CountDownTimer
import android.view.ViewGroup

import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.network.VmaxHttpClientController
import com.dorvero.ng.network.VmaxHttpClientModel
import com.dorvero.ng.utilities.VmaxLogger

class VmaxEndCardRenderer(private val context: Context, private val adMarkup: String?) : VmaxAdHelperListener {
    private var vmaxDisplayAdHelper: VmaxAdHelper? = null
    private var endcardContainer: ViewGroup? = null
    private var endcardListener: VmaxEndcardListener? = null
    /**
     * Null until setEndCardCreativeViewUrls runs; orEmpty turns null into no requests.
     */
    private var creativeViewUrls: ArrayList<String>? = null
    /**
     * Read once, when the card is shown. For example, the default 5 becomes a 5000 ms countdown.
     */
    private var closeDelay: Int = 5
    /**
     * Kept so that onClosed can cancel a pending auto-close.
     */
    private var mVideoFetchTimer: CountDownTimer? = null
    /**
     * Set only by onPrepared, and never cleared, so a failed prepare leaves any requested show
     * pending forever.
     */
    private var isEndCardReady: Boolean = false
    private var shouldShowEndcard: Boolean = false

    interface VmaxEndcardListener {
        fun onRender()
        fun onComplete()
        fun onReady()
        fun onClick()
        fun onError()
        fun onClose()
        fun onSkip()
    }

    fun prepareEndCard() {
        vmaxDisplayAdHelper = VmaxAdHelperFactory.getAdHelper(VmaxAdHelper.VmaxAdHelperType.DISPLAY)
        // The listener is attached before prepare, so the helper's result has a receiver.
        vmaxDisplayAdHelper!!.setVmaxAdAssetListener(this)
        vmaxDisplayAdHelper!!.prepare(context, adMarkup)
    }

    /**
     * The listener, close delay and URLs are read here or later, so set them before this call or
     * before preparation completes.
     */
    fun showEndCard(endcardContainer: ViewGroup?) {
        this.endcardContainer = endcardContainer
        if (!isEndCardReady) {
            // shown as soon as the end card finishes preparing
            shouldShowEndcard = true
        } else {
            // If the card is ready but the container is null, nothing renders, and no timer or
            // tracking starts.
            if (endcardContainer != null) {
                vmaxDisplayAdHelper?.show(endcardContainer, -1)
                endcardListener?.onRender()
                startEndCardCloseTimer()
                fireCreativeViewUrl()
            }
        }
    }

    /**
     * Each URL gets its own POST with no body. The outcome is only logged and never reaches the
     * end card listener.
     */
    private fun fireCreativeViewUrl() {
        for (url in creativeViewUrls.orEmpty()) {
            VmaxLogger.showDebugLog("Endcard creativeView Url :: $url")
            val requestBuilder = VmaxHttpClientModel(url, null, VmaxHttpMethod.POST)
            val responseCall = VmaxHttpClientController(requestBuilder, object : VmaxHttpClientStatusListener {
                override fun onSuccess(response: String?, responseHeaders: HashMap<String, String>?) {
                    VmaxLogger.showDebugLog("Companion creativeView success")
                }

                override fun onFailure(vmaxError: VmaxError?) {
                    VmaxLogger.showDebugLog("Companion creativeView failure")
                }
            })
            responseCall.request()
        }
    }

    fun setEndCardListener(endCardListener: VmaxEndcardListener?) {
        this.endcardListener = endCardListener
    }

    fun setCloseDelay(closeDelay: Int) {
        this.closeDelay = closeDelay
    }

    fun setEndCardCreativeViewUrls(creativeViewUrls: ArrayList<String>) {
        this.creativeViewUrls = creativeViewUrls
    }


    /**
     * onTick is empty; only onFinish matters, so the 1000 ms interval has no visible effect.
     */
    private fun startEndCardCloseTimer() {
        // closeDelay is in seconds
        mVideoFetchTimer = object : CountDownTimer((closeDelay * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                try {
                    VmaxLogger.showDebugLog("Closing End Card")
                    // With no container, neither onComplete nor onClose is sent when the timer
                    // ends.
                    if (endcardContainer != null) {
                        endcardContainer?.removeAllViews()
                        endcardListener?.let {
                            it.onComplete()
                            it.onClose()
                        }
                    }
                } catch (e: Exception) {

                }
            }

        }.start()
    }


    /**
     * If show was requested earlier, the stored container is used and onReady is not sent;
     * otherwise the caller learns readiness through onReady and must call showEndCard itself.
     */
    override fun onPrepared() {
        isEndCardReady = true
        if (shouldShowEndcard) {
            showEndCard(endcardContainer)
        } else {
            endcardListener?.let {
                it.onReady()
            }
        }
    }

    /**
     * The helper's error object is dropped; the end card listener gets onError with no details.
     */
    override fun onPrepareFailed(errorObj: VmaxError?) {
        endcardListener?.let {
            it.onError()
        }
    }

    /**
     * Rendering results from the helper are not forwarded; onRender is sent by showEndCard
     * instead.
     */
    override fun onRendered() {
    }

    override fun onRenderFailed(errorObj: VmaxError?) {
    }

    override fun onClicked() {
        endcardListener?.let {
            it.onClick()
        }
    }

    /**
     * Cancelling first keeps onFinish from clearing the views again or sending a second onClose.
     * Here onSkip replaces the onComplete of the timed path.
     */
    override fun onClosed() {
        mVideoFetchTimer?.cancel()
        endcardContainer?.removeAllViews()
        endcardListener?.let {
            it.onSkip()
            it.onClose()
        }
    }
}
