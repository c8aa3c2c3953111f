/*
 * Shows a parsed multi-item ad response as a scrolling list inside the host ad view, can move that
 * list into a grid inside a container the caller supplies, and fires impression and click trackers
 * for the items. onAdResponse parses the response, may start image prefetching, and posts renderAd
 * to the main thread; renderAd builds the adapter, the list and its layout manager. showInGrid,
 * updateLayoutForOrientation and onConfigurationChanged then swap layout managers and reattach
 * views on that same list. A shared map keyed by raw tracker URL records each tracker as pending
 * (0), succeeded (1) or failed (2), so a tracker is sent again only after a failure. onAdResponse,
 * showInGrid, the scroll listeners and the network callbacks return early once the event listener
 * is missing or reports that it is destroyed.
 */
package com.galsavik.jioads.xrayview.controller

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.jioads.R
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.ErrorRequestModel
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.nativeads.NativeImageElement
import com.galsavik.jioads.network.MediaCacheDownloader
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.xrayview.PrismAdModel
import com.galsavik.jioads.xrayview.PrismResponseParser
import com.galsavik.jioads.xrayview.XrayItemAdapter

/**
 * imageSizes is read as index 0 for the item width and index 1 for the item height. The context
 * must be an Activity for onAdResponse, showInGrid and onConfigurationChanged, because each of
 * them casts it.
 */
class JioXrayAdViewController constructor(
    private var jioAdView: JioAdView?,
    private var mContext: Context?,
    mJioAdViewListener: AdViewEventListener?,
    private val imageSizes: IntArray?
) {
    /**
     * Created by renderAd, which runs from a post to the main looper. Until that render has run,
     * every null-safe call on the list in the other methods does nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * The grid container passed to showInGrid. updateLayoutForOrientation empties it when the list
     * goes back to list mode.
     */
    private var container: ViewGroup? = null
    /**
     * Set only in onAdResponse. Later rotations don't update it.
     */
    private var orientationFromCreative: Int = 0
    /**
     * Set by renderAd and showInGrid. hideAd acts only while this is true, and it clears the flag.
     */
    private var isAdShown = false
    /**
     * Set by showInGrid and cleared by onAdResponse and updateLayoutForOrientation. It makes
     * trackVisibleItem measure vertical visibility and makes onConfigurationChanged take its grid
     * branch.
     */
    private var isGridMode = false
    private var adCount: Int = 0
    private val jioAdViewListner: AdViewEventListener? = mJioAdViewListener
    private var responseString: String = ""
    /**
     * Items in adapter order. trackVisibleItem and the click handler use adapter positions
     * directly as indices into this list, so the two orders must match.
     */
    private var jioAdList: ArrayList<PrismAdModel> = java.util.ArrayList()
    /**
     * Maps asset id to image element, as returned by the parser. It is only read to build the
     * prefetch map in cacheImages.
     */
    private var nativeElementPrism: HashMap<String, NativeImageElement> = java.util.HashMap()
    private val appContext: Context? = mContext
    /**
     * Keyed by the tracker URL before macro expansion, and shared by impressions and clicks. A
     * missing key means the tracker was never sent; 0 means pending, 1 succeeded and 2 failed. A
     * URL that appears as both an impression and a click tracker shares a single entry.
     */
    private var trackerFireStatus: HashMap<String, Int>? = java.util.HashMap()
    /**
     * The spot id, uid and advertising id are read once at construction and reused for every macro
     * substitution.
     */
    private val adSpotId: String? = jioAdView?.getAdSpotId()
    private val uid: String? = mJioAdViewListener?.getUid()
    private val advertisingId: String? = mJioAdViewListener?.getAdvertisingId()


    fun getAdCount(): Int {
        return adCount
    }

    /**
     * Sends one impression tracker for the item at position. The item's ccb value is fetched once
     * and stored on the model, so later impressions and clicks for that item reuse it. The
     * callbacks store the result under the raw url parameter, not the expanded URL, because that
     * is the key trackVisibleItem looks up. Callers set the status to 0 before calling, so a
     * second scroll event during the request does not send it again.
     */
    private fun fireImpression(url: String, position: Int) {
        if (appContext == null) {
            return
        }
        if (!TextUtils.isEmpty(url)) {
            val adItem = jioAdList[position]
            val ccbValue: String?
            if (TextUtils.isEmpty(adItem.getCcbString())) {
                ccbValue = Utility.getCcbValue(mContext, adSpotId)
                adItem.setCcbString(ccbValue)
                jioAdList[position] = adItem
            } else {
                ccbValue = adItem.getCcbString()
            }

            // Fills the placeholders in the tracker URL from the spot id, ccb value, identifiers
            // and ad view details. The request id comes from the listener for the view's ad id.
            val impressionUrl = Utility.replaceMacros(
                appContext,
                url,
                adSpotId,
                ccbValue,
                advertisingId,
                uid,
                jioAdView?.getMetaData(),
                null,
                jioAdView?.getAdType(),
                "",
                1,
                false,
                jioAdView?.getPackageName(),
                jioAdViewListner?.getAdRequestId(jioAdView?.getAdId()),
                jioAdView,
                false
            )

            Logger.logDebug(
                jioAdView!!.getAdSpotId() + ": Informing impression to server.Impression url = " + impressionUrl
            )

            val networkClient = NetworkClient(appContext)
            // The trim removes leading and trailing characters up to and including the space,
            // which covers spaces and control characters.
            networkClient.sendRequest(
                0,
                impressionUrl?.trim { it <= ' ' },
                null,
                null,
                0,
                object : NetworkTaskListener {
                    override fun onSuccess(
                        responseString1: String?,
                        headers: Map<String, String>?
                    ) {
                        // If a result arrives after teardown it is dropped, and the tracker keeps
                        // its pending status of 0.
                        if (jioAdViewListner == null || jioAdViewListner!!.isDestroyed()) {
                            return
                        }
                        Logger.logDebug("Impression Url success")
                        trackerFireStatus?.put(url, 1)
                    }

                    override fun onError(responseCode: Int, error: Any?) {
                        if (jioAdViewListner == null || jioAdViewListner!!.isDestroyed()) {
                            return
                        }
                        Logger.logDebug("Impression Url failed")
                        trackerFireStatus?.put(url, 2)
                    }
                },
                jioAdView?.isUsingVolley(),
                true
            )
        }
    }

    /**
     * Rebuilds the list layout for the current orientation and leaves grid mode. Portrait scrolls
     * horizontally at full width; any other orientation scrolls vertically at wrap size. Unlike
     * renderAd, the portrait layout manager here does not force a fixed item width. Emptying the
     * grid container detaches the ad view from it, and the listener is then told that the layout
     * changed.
     */
    fun updateLayoutForOrientation() {
        val layoutParams: RelativeLayout.LayoutParams
        val isPortrait = appContext?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        if (isPortrait) {
            recyclerView?.setLayoutManager(LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false))
            layoutParams = RelativeLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            layoutParams = RelativeLayout.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            recyclerView?.setLayoutManager(
                LinearLayoutManager(
                    appContext,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
        }
        recyclerView?.setLayoutParams(layoutParams)
        isGridMode = false
        container?.removeAllViews()
        jioAdViewListner?.onAdLayoutChanged()
    }

    /**
     * On each scroll in list mode, checks every position from the first to the last visible one
     * for impressions. When nothing is laid out, both positions are RecyclerView.NO_POSITION (-1),
     * so the loop visits only -1; findViewByPosition returns null for it and nothing fires.
     */
    private val prismScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                if (jioAdViewListner == null || jioAdViewListner!!.isDestroyed()) {
                    return
                }

                // This cast also succeeds for a grid, because GridLayoutManager extends
                // LinearLayoutManager.
                val xLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = xLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = xLayoutManager.findLastVisibleItemPosition()

                val drawingRect = Rect()
                recyclerView.getGlobalVisibleRect(drawingRect)
                for (index in firstVisibleItem..lastVisibleItem) {
                    trackVisibleItem(
                        index,
                        xLayoutManager
                    )
                }
            }
        }

    /**
     * showInGrid installs this in place of the list listener. The flow is the same, but
     * trackVisibleItem measures vertical visibility because isGridMode is true.
     */
    private val gridScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                if (jioAdViewListner == null || jioAdViewListner!!.isDestroyed()) {
                    return
                }

                val xLayoutManager: LinearLayoutManager =
                    if (recyclerView.layoutManager is GridLayoutManager) {
                        recyclerView.layoutManager as GridLayoutManager
                    } else {
                        recyclerView.layoutManager as LinearLayoutManager
                    }
                val firstVisibleItem = xLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = xLayoutManager.findLastVisibleItemPosition()

                val drawingRect = Rect()
                recyclerView.getGlobalVisibleRect(drawingRect)
                for (index in firstVisibleItem..lastVisibleItem) {
                    trackVisibleItem(
                        index,
                        xLayoutManager
                    )
                }
            }
        }

    /**
     * Handles the ad response. The context must be an Activity or the cast below throws. Parsing
     * yields the item list and the image assets. With at least one item, prefetching may start (it
     * is not awaited), and rendering is posted to the main looper so it runs on the UI thread
     * whichever thread called this. An empty list is reported as a no-fill failure with low
     * severity instead.
     */
    fun onAdResponse(response: String?, prismContainer: Int?) {
        if(jioAdViewListner == null || jioAdViewListner!!.isDestroyed()) {
            return
        }

        isGridMode = false
        // Records the orientation at response time.
        orientationFromCreative = (mContext as Activity).resources.configuration.orientation

        val pair = PrismResponseParser.parseResponse(
            response,
            imageSizes
        )
        jioAdList = pair.first
        nativeElementPrism = pair.second
        
        if (jioAdList.size > 0) {
            val isCachingEnabled = jioAdView?.isPrismMediaCachingEnabled() == true
            
            if (isCachingEnabled) {
                cacheImages(nativeElementPrism)
            }
            
            Handler(Looper.getMainLooper()).post {
                renderAd(prismContainer)
            }
        } else {
            Logger.logErrorMessage("No Ad in inventory")
            val adError = JioAdError.createJioAdError(
                JioAdError.JioAdErrorType.ERROR_NOFILL
            )
            adError.setErrorDescription("No Ad in Inventory")
            jioAdViewListner?.onAdFailed(
                adError,
                false,
                ErrorRequestModel.ErrorSeverity.LOW,
                "",
                "loadPrism",
                JioXrayAdViewController::class.java.simpleName,
                "No Ad in Inventory in XRAY"
            )
        }
    }

    /**
     * Prism content type ad is cached, rendering will be started
     */
    private fun renderAd(prismContainer: Int?) {
        // Builds a fresh adapter and list on every call and puts the list into the ad view in
        // place of its previous children. If the parser returned no items, only the layout-change
        // notice is sent.
        jioAdViewListner?.onAdLayoutChanged()
        if (jioAdList.size > 0 && appContext != null) {
            this.adCount = jioAdList.size

            Logger.logDebug("Ad size is " + adCount)
            // In portrait the width must be non-null, because the layout manager unwraps it for
            // every item it lays out.
            val calculatedImageWidth = imageSizes?.get(0)
            val calculatedImageHeight = imageSizes?.get(1)

            Logger.logDebug(
                "Ad cached, rendering started, width = " + calculatedImageWidth +
                        ", height = " + calculatedImageHeight
            )
            val xrayItemAdapter = XrayItemAdapter(
                jioAdList, appContext!!,
                prismContainer,
                jioAdView,
                jioAdViewListner,
                object : XrayItemAdapter.OnItemClickListener{
                    // Fires each click tracker of the clicked item until one attempt succeeds. A
                    // tracker never seen is marked 0 and sent; a failed one (2) is reset to 0 and
                    // sent again; a pending or succeeded one is skipped with a log. For example, a
                    // first click that fails leaves 2, a second click resends it and gets 1, and a
                    // third click sends nothing.
                    override fun onItemClick(item: PrismAdModel, position: Int) {
                        for (anUrl in item.getClickTrackers()) {
                            if (trackerFireStatus?.containsKey(anUrl) == true && trackerFireStatus?.get(anUrl) == 2) {
                                trackerFireStatus?.put(anUrl, 0)
                                reportClick(anUrl, position)
                            } else {
                                if (trackerFireStatus?.containsKey(anUrl) == false) {
                                    trackerFireStatus?.put(anUrl, 0) // mark status as pending
                                    reportClick(anUrl, position)
                                } else {
                                    Logger.logErrorMessage("click tracker already fired")
                                }
                            }
                        }
                    }

                },
                calculatedImageWidth?.toInt(),
                calculatedImageHeight?.toInt(),
                Utility.isPackage(mContext, "com.galsavik.web", 4)
            )
            // Inflated without a parent, so its layout params are set explicitly below.
            recyclerView = LayoutInflater.from(mContext)
                .inflate(R.layout.prism_recyclerview, null, false) as RecyclerView?

            jioAdView?.removeAllViews()
            // Clearing the parent removes the ad view itself and any siblings. The ad view is then
            // free to be added to the grid container by showInGrid.
            if (jioAdView?.getParent() != null) {
                (jioAdView!!.parent as ViewGroup?)!!.removeAllViews()
            }

            val layoutParams: RelativeLayout.LayoutParams
            if (appContext!!.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                recyclerView?.setLayoutManager(object : LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false){
                    // RecyclerView checks each child's params through this method. Overwriting the
                    // width and accepting the params lays every item out at the configured image
                    // width, whatever the item layout asks for.
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                        // Force every item to the same width
                        lp?.width = calculatedImageWidth!!
                        return true
                    }
                })
                layoutParams = RelativeLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            } else {
                layoutParams = RelativeLayout.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                recyclerView?.setLayoutManager(
                    LinearLayoutManager(
                        appContext,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
            }

            recyclerView?.setLayoutParams(layoutParams)
            recyclerView?.setAdapter(xrayItemAdapter)
            // Delayed 100 ms so the adapter has time to lay out children. If none exist yet,
            // getChildAt(0) is null and nothing happens.
            recyclerView?.postDelayed(Runnable {
                recyclerView?.getChildAt(0)?.requestFocus()
                recyclerView?.getChildAt(0)?.sendAccessibilityEvent(8)
            }, 100.toLong())
            // In list mode, impressions are checked only from this listener's onScrolled
            // callbacks.
            recyclerView?.addOnScrollListener(prismScrollListener)

            // The mask keeps only the night-mode bits of uiMode, so the comparison below ignores
            // the mode type.
            val currentNightMode = appContext!!.resources?.configuration?.uiMode?.
            and(Configuration.UI_MODE_NIGHT_MASK)

            if (Utility.getCurrentUIModeType(mContext) == Configuration.UI_MODE_TYPE_TELEVISION) {
                //TV mode
                jioAdView?.setBackgroundColor(Color.parseColor("#353535"))
            } else {
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        // Night mode is not active, we're using the light theme
                        jioAdView?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        //Night mode
                        jioAdView?.setBackgroundColor(Color.parseColor("#353535"))
                    }
                }
            }
            jioAdView?.setBackgroundColor(Color.TRANSPARENT)
            jioAdView?.addView(recyclerView)

            isAdShown = true
        } else {
            Logger.logErrorMessage("Ad is not cached")
        }
    }

    /**
     * Moves the rendered list into a grid inside container and adds the ad view to it. It needs an
     * item list from onAdResponse and an Activity context. The grid layout manager, scroll
     * listener and shown flag are applied before the container is checked, so a null container
     * returns with the grid layout already on the list but nothing moved.
     */
    fun showInGrid(
        container: View?,
        width: Int,
        height: Int
    ) {
        if (mContext == null || jioAdViewListner == null || jioAdViewListner!!.isDestroyed()) {
            Logger.logErrorMessage("Context is empty")
            return
        }

        if (jioAdList.isEmpty()) {
            Logger.logErrorMessage("Ad List is empty")
            return
        }

        isGridMode = true
        recyclerView?.setNestedScrollingEnabled(false)
        // Only one of the two scroll listeners is attached at a time, so a scroll reports each
        // item once.
        recyclerView?.removeOnScrollListener(prismScrollListener)
        recyclerView?.addOnScrollListener(gridScrollListener)

        // Calculate the number of columns dynamically
        val targetImageWidth = imageSizes!![0]
        // The column count depends on the Activity's screen and the target item width;
        // onConfigurationChanged recomputes it the same way after rotation.
        val colCount = Utility.calculateNoOfColumns(
            mContext as Activity,
            targetImageWidth,
            Utility.isPackage(mContext, "com.galsavik.web", 4)
        )
        val gridLayoutManager = GridLayoutManager(appContext, colCount)
        recyclerView?.setLayoutManager(gridLayoutManager)

        // Request focus on the first item
        recyclerView?.postDelayed(Runnable {
            recyclerView?.getChildAt(0)?.requestFocus()
            recyclerView?.getChildAt(0)?.sendAccessibilityEvent(8)
        }, 100.toLong())

        isAdShown = true

        // A non-null argument that is not a ViewGroup makes this cast throw.
        this.container = container as ViewGroup?

        if (this.container == null) {
            Logger.logErrorMessage("See All container is null")
            return
        }

        this.container!!.removeAllViews()

        val lp = recyclerView?.getLayoutParams()
        if (lp is RelativeLayout.LayoutParams) {
            (lp as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        } else if (lp is FrameLayout.LayoutParams) {
            (lp as FrameLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
        }

        val gridLayoutParams: ViewGroup.LayoutParams = RelativeLayout.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        recyclerView?.setLayoutParams(gridLayoutParams)
        jioAdView?.setGravity(Gravity.CENTER)
        // addView throws if the ad view still has a parent. renderAd and onConfigurationChanged
        // clear the ad view's parent, and updateLayoutForOrientation empties this container.
        this.container!!.addView(jioAdView)
        jioAdViewListner?.onAdViewAttached(jioAdView)
    }

    /**
     * Builds a map from asset id to URL, skipping null elements, and starts an image download for
     * it. The callback ignores the responses, so rendering never waits for the downloads or learns
     * how they ended. appContext must be non-null or the unwrap throws.
     */
    private fun cacheImages(nativeImageElementSet: HashMap<String, NativeImageElement>) {
        if (jioAdViewListner == null || jioAdViewListner!!.isDestroyed()) {
            return
        }
        val eventMap = HashMap<String, String>()

        val keys = nativeImageElementSet.keys
        for (anAssetId in keys) {
            val imageElement = nativeImageElementSet[anAssetId]
            if (imageElement != null) {
                val url: String = imageElement.getUrl()
                eventMap[anAssetId] = url
            }
        }

        val mediaCacheDownloader = MediaCacheDownloader(
            appContext!!,
            eventMap,
            "",
            "",
            true,
            JioAds.MediaType.IMAGE,
            PrismImageCacheCallback(),
            true,
            ""
        )
        mediaCacheDownloader.start()
    }

    /**
     * An empty callback that meets the downloader's interface.
     */
    class PrismImageCacheCallback internal constructor() : MediaCacheDownloader.ResponseCallback {
        override fun onResponses(responses: Map<String, MediaCacheDownloader.CacheResponse>) {}
    }

    /**
     * Returns the percent of the view's measured width that lies inside its visible clip.
     * getLocalVisibleRect returns false when no part is visible, which gives 0. For example, a
     * width of 400 with 150 visible gives 37.5.
     */
    private fun getHorizontalVisiblePercent(view: View): Double {
        val rect = Rect()
        val isVisiblePortion: Boolean = view.getLocalVisibleRect(rect)
        val visibleWidth =
            rect.width().toDouble() / view.getMeasuredWidth() * 100
        if (isVisiblePortion) {
            return visibleWidth
        } else {
            return 0.0
        }
    }

    /**
     * The vertical counterpart of the method above. For example, a measured height of 300 with 180
     * visible gives 60.0.
     */
    private fun getVerticalVisiblePercent(view: View): Double {
        val rect = Rect()
        val isVisiblePortion: Boolean = view.getLocalVisibleRect(rect)
        val visibleHeight =
            rect.height().toDouble() / view.getMeasuredHeight() * 100
        if (isVisiblePortion) {
            return visibleHeight
        } else {
            return 0.0
        }
    }

    /**
     * For a laid-out position, measures visibility along the scroll axis: height in grid mode,
     * width for a horizontal linear list, and height otherwise. Positions with no view do nothing.
     * Above the threshold, each impression tracker of the item fires if it was never sent or last
     * failed. Pending and succeeded trackers are skipped silently, so repeated scrolls over a
     * visible item send no duplicates.
     */
    private fun trackVisibleItem(
        index: Int,
        xLayoutManager: RecyclerView.LayoutManager
    ) {
        val view = xLayoutManager.findViewByPosition(index)
        var visibilityPercent = 0.0
        if (view != null) {
            if (isGridMode) {
                // This is a grid layout with multiple columns. A View is considered visible when 50% of
                // its height is on the screen.
                visibilityPercent = getVerticalVisiblePercent(view)
            } else {
                // When the list scrolls horizontally the visible width is used; otherwise the
                // visible height is used.
                if ((xLayoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL) {
                    visibilityPercent = getHorizontalVisiblePercent(view)
                } else {
                    visibilityPercent = getVerticalVisiblePercent(view)
                }
            }

            // The test is strictly greater than. An item 200 wide with exactly 100 visible gives
            // 50.0 and does not count.
            if (visibilityPercent > 50.0) {
                // At least 50% of this View is visible.
                val adItem = jioAdList[index]
                for (anUrl in adItem.getImpressionTrackers()) {
                    if (trackerFireStatus?.get(anUrl) == 2) {
                        // fire impression again after atleast one failure
                        trackerFireStatus?.put(anUrl, 0) // reset status as pending
                        fireImpression(anUrl,  index)
                    } else {
                        if (trackerFireStatus?.containsKey(anUrl) == false) {
                            trackerFireStatus?.put(anUrl, 0) // mark status as pending
                            fireImpression(anUrl, index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one click tracker for the item at pos. It returns early for a null or empty URL, or
     * when the ad view reports no ad type. The ccb value is handled as in fireImpression, so an
     * item uses one ccb value for both its impressions and its clicks.
     */
    private fun reportClick(
        anUrl: String?,
        pos: Int
    ) {
        var anUrl: String? = anUrl
        if (appContext == null || anUrl == null || TextUtils.isEmpty(anUrl)) {
            return
        }

        if (jioAdView?.getAdType() == null) return

        val adItem = jioAdList[pos]
        val ccbValue: String?
        if (TextUtils.isEmpty(adItem.getCcbString())) {
            ccbValue = Utility.getCcbValue(mContext, adSpotId)
            adItem.setCcbString(ccbValue)
            jioAdList[pos] = adItem
        } else {
            ccbValue = adItem.getCcbString()
        }

        // Keeps the raw URL before expansion overwrites anUrl. The callbacks store the status
        // under this key, which is the one the click handler checks.
        val trackerKey = anUrl
        // Unlike fireImpression, this passes null metadata, a fixed request id argument of "1" and
        // true as the last flag.
        anUrl = Utility.replaceMacros(
            appContext!!,
            anUrl,
            adSpotId,
            ccbValue,
            advertisingId,
            uid,
            null,
            null,
            jioAdView?.getAdType(),
            "",
            1,
            false,
            jioAdView?.getPackageName(),
            "1",
            jioAdView,
            true
        )

        Logger.logDebug(
            jioAdView!!.getAdSpotId() + ": Reporting click to server.Click url = " + anUrl
        )
        val networkClient = NetworkClient(appContext!!)
        networkClient.sendRequest(
            0,
            anUrl?.trim { it <= ' ' },
            null,
            null,
            0,
            object : NetworkTaskListener {
                override fun onSuccess(response: String?, headers: Map<String, String>?) {
                    if (jioAdViewListner == null || jioAdViewListner!!.isDestroyed()) {
                        return
                    }

                    // The status is stored under the original tracker URL, the key callers look
                    // up.
                    trackerFireStatus?.put(trackerKey!!, 1)
                }

                override fun onError(eventId: Int, error: Any?) {
                    if (jioAdViewListner == null || jioAdViewListner!!.isDestroyed()) {
                        return
                    }

                    trackerFireStatus?.put(trackerKey!!, 2)
                }
            },
            jioAdView?.isUsingVolley(),
            true
        )
    }

    /**
     * Only clears the ad view's children and reports a close. The item list, the list view and the
     * tracker statuses are all kept.
     */
    fun hideAd() {
        if (isAdShown) {
            isAdShown = false

            jioAdView?.removeAllViews()
            jioAdViewListner?.onAdClosed(false, false)
        } else {
            Logger.logErrorMessage("Ad not cached")
        }
    }

    /**
     * Adjusts the layout after a configuration change; the context must be an Activity. In grid
     * mode only the column count is recomputed, and orientations other than landscape and portrait
     * leave the grid unchanged. In list mode it applies the same orientation rules as
     * updateLayoutForOrientation, then puts the list back into the ad view and notifies the
     * listener.
     */
    fun onConfigurationChanged() {
        val currOrientation = (mContext as Activity).resources.configuration.orientation

        if (isGridMode) {
            val targetImageWidth = imageSizes!![0]
            val colCount = Utility.calculateNoOfColumns(
                mContext as Activity,
                targetImageWidth,
                Utility.isPackage(mContext, "com.galsavik.web", 4)
            )
            Logger.logDebug("Count of columns $colCount")
            when (currOrientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    recyclerView?.setLayoutManager(
                        GridLayoutManager(
                            mContext,
                            colCount
                        )
                    )
                }

                Configuration.ORIENTATION_PORTRAIT -> {
                    recyclerView?.setLayoutManager(
                        GridLayoutManager(
                            mContext,
                            colCount
                        )
                    )
                }
            }
        } else {
            val layoutParams: RelativeLayout.LayoutParams?
            when (currOrientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    layoutParams = RelativeLayout.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    recyclerView?.setLayoutManager(
                        LinearLayoutManager(
                            mContext,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    )
                }

                Configuration.ORIENTATION_PORTRAIT -> {
                    layoutParams = RelativeLayout.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    recyclerView?.setLayoutManager(
                        LinearLayoutManager(
                            mContext,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    )
                }

                else -> {
                    layoutParams = null
                }
            }

            recyclerView?.setLayoutParams(layoutParams)
            // The ad view is detached from its parent, and the list from the ad view, before
            // addView. A view that still has a parent cannot be added again.
            if (jioAdView?.getParent() != null) {
                (jioAdView!!.parent as ViewGroup?)!!.removeAllViews()
            }
            jioAdView?.removeAllViews()

            jioAdView?.addView(recyclerView)
            jioAdViewListner?.onAdLayoutChanged()
        }
    }
}
