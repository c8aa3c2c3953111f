/*
 * Turns VAST XML into VastAdMeta models and follows wrapper redirects until an inline ad arrives.
 * parseXML hands the markup to VastParserTask, which reports back through onComplete or onFailure.
 * A wrapper result is merged into rootVastAdMeta, and its ad tag URI is fetched over HTTP; the
 * response body goes back into parseXML, so the chain loops through the network. An inline result
 * is merged into the root model (or a fresh one when no wrapper came first), appended to
 * adModelList and reported to the helper listener. Failures fire every gathered error URL with the
 * VAST code substituted and are posted to the main looper; the listener must be set before
 * parsing, and since rootVastAdMeta and currentIteration are never reset, one instance serves one
 * redirect chain.
 */
package com.dorvero.ng.vasthelper

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.network.VmaxHttpClientController
import com.dorvero.ng.network.VmaxHttpClientModel
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.error.VmaxVastError
import com.dorvero.ng.vasthelper.error.VmaxVastException
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastHelperListener
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastParserListener
import com.dorvero.ng.vasthelper.model.Companion
import com.dorvero.ng.vasthelper.model.MediaFiles
import com.dorvero.ng.vasthelper.model.OmTrackerParams
import com.dorvero.ng.vasthelper.model.TrackingEvent
import com.dorvero.ng.vasthelper.model.VastAd
import com.dorvero.ng.vasthelper.model.VastAdMeta
import com.dorvero.ng.vasthelper.model.VastDocument
import com.dorvero.ng.vasthelper.model.VideoClicks
import com.dorvero.ng.vasthelper.parser.VastParserTask
import java.text.SimpleDateFormat
import java.util.HashMap

class VmaxVastParserController : IVmaxVastParserListener {

    /**
     * Holds the completed models. One is appended each time an inline ad finishes parsing, and
     * nothing here ever removes one.
     */
    private val adModelList: MutableList<VastAdMeta> = mutableListOf()
    /**
     * Shared accumulator for the whole wrapper chain. It is created at the first wrapper, fed by
     * every later wrapper and by the final inline ad, and it is the only source of error URLs for
     * fireErrorBeacon. It stays null when the first document is already inline.
     */
    private var rootVastAdMeta: VastAdMeta? = null
    /**
     * Counts the documents in the chain, starting at 1 for the first. onComplete raises it for
     * each wrapper and fails once it passes 5.
     */
    private var currentIteration = 1
    /**
     * Receives the final result. It is set through setIVmaxAdParserListener and dereferenced with
     * !! on most paths, so it must be set before parseXML is called.
     */
    private var iVmaxVastHelperListener: IVmaxVastHelperListener? = null

    /**
     * Copies one VastAd into adModel. Scalar fields are overwritten on every call: for a wrapper,
     * inline-only values such as title, duration and media files become null or -1, and the inline
     * ad later sets the real ones. List fields are appended with addAll, so impressions, tracking
     * events, click trackers, companions, OM params and error URLs from every wrapper and the
     * inline ad add up in one model. Each append goes through ?. and is skipped when the model's
     * list is null.
     */
    private fun storeVastParams(vastAd: VastAd?, adModel: VastAdMeta) {
        try {

            //Ad identity fields
            adModel.adId = storeAdId(vastAd)
            adModel.adTitle = storeAdTitle(vastAd)
            adModel.adSystem = storeAdSystem(vastAd)
            adModel.adDescription = storeAdDescription(vastAd)

            //Ad Media fields
            adModel.adDuration = storeAdDuration(vastAd)
            // Must run after adDuration is set, because a percentage skip offset is computed from
            // it.
            adModel.skipOffset = storeSkipOffset(vastAd, adModel.adDuration)
            adModel.mediaFiles = storeMediaFiles(vastAd)

            //Event tracking fields
            storeTrackingEvents(vastAd)?.let { adModel.mTrackingEvents?.addAll(it) }
            storeImpressionUrls(vastAd)?.let { adModel.mImpressionUrls?.addAll(it) }
            // Assigned only when a URL is found, so a wrapper's click-through survives unless the
            // inline ad supplies its own. The deep link below works the same way.
            storeClickThroughUrl(vastAd)?.let { adModel.mClickThroughUrl = it }
            // storeClickTrackingUrls never returns null, so this append always runs, possibly with
            // an empty list.
            storeClickTrackingUrls(vastAd).let { adModel.mClickTrackingUrls?.addAll(it) }

            //Companion ads
            storeCompanionAds(vastAd)?.let { adModel.companionAds?.addAll(it) }

            storeVastDeepLinkUrl(vastAd)?.let {
                VmaxLogger.showDebugLog("DEEP LINK :: $it")
                adModel.vastDeepLinkUrl = it
            }

            storeOmTrackerParams(vastAd)?.let {
                adModel.omTrackerParams.add(it)
            }

            //Store error url of the wrapper, the inline element or the ad
            storeErrorUrls(vastAd)?.let {
                adModel.mErrorUrls?.add(it)
            }

        } catch (e: VmaxVastException) {
            // Only VmaxVastException is handled here. Any other exception thrown in this method
            // propagates to the caller, where onComplete turns it into error 100.
            VmaxLogger.showErrorLog(e.message.toString())
        }
    }

    /**
     * Returns the first extension's OM tracker params. Wrapper extensions are read when the
     * wrapper has any, and inline extensions otherwise. A null vastAd or no match yields null.
     */
    @Throws(VmaxVastException::class)
    private fun storeOmTrackerParams(
        vastAd: VastAd?,
    ): OmTrackerParams? {
        val omTrackerParams: OmTrackerParams?
        try {
            if (vastAd!!.wrapper != null && vastAd.wrapper!!.extensions != null && vastAd.wrapper!!.extensions!!.isNotEmpty()) {
                for (i in vastAd.wrapper!!.extensions!!.indices) {
                    val extension = vastAd.wrapper!!.extensions!![i]
                    if (extension?.omTrackerParams != null) {
                        omTrackerParams = extension.omTrackerParams
                        return omTrackerParams
                    }
                }
            } else if (vastAd.inline != null && vastAd.inline!!.extensions != null && vastAd.inline!!.extensions!!
                    .isNotEmpty()
            ) {
                for (i in vastAd.inline!!.extensions!!.indices) {
                    val extension = vastAd.inline!!.extensions!![i]
                    if (extension?.omTrackerParams != null) {
                        omTrackerParams = extension.omTrackerParams
                        return omTrackerParams
                    }
                }
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad deeplink url")
        }
        return null
    }


    /**
     * Returns the first non-empty deeplinkurl among inline extensions only, so a wrapper never
     * contributes a deep link; otherwise it returns null.
     */
    @Throws(VmaxVastException::class)
    private fun storeVastDeepLinkUrl(vastAd: VastAd?): String? {
        try {
            if (vastAd!!.inline != null && vastAd.inline!!.extensions != null && vastAd.inline!!.extensions!!
                    .isNotEmpty()
            ) {
                for (i in vastAd.inline!!.extensions!!.indices) {
                    val extension = vastAd.inline!!.extensions!![i]
                    if (extension != null && extension.deeplinkurl != null && extension.deeplinkurl!!.isNotEmpty()) {
                        return extension.deeplinkurl
                    }
                }
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad deeplink url")
        }
        return null
    }

    /**
     * Returns the id of the given VastAd, or null when there is none.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdId(vastAd: VastAd?): String? {
        var aId: String? = null
        try {
            if (vastAd != null) aId = vastAd.id
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return aId
    }

    /**
     * Reads from the inline element only, so a wrapper ad gives null, which storeVastParams writes
     * over any earlier title. storeAdSystem and storeAdDescription below behave the same way.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdTitle(vastAd: VastAd?): String? {
        var adTitle: String? = null
        try {
            if (vastAd != null) {
                adTitle = vastAd.inline?.adTitle
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return adTitle
    }

    @Throws(VmaxVastException::class)
    private fun storeAdSystem(vastAd: VastAd?): String? {
        var adSystem: String? = null
        try {
            if (vastAd != null) {
                adSystem = vastAd.inline?.adSystem
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return adSystem
    }

    @Throws(VmaxVastException::class)
    private fun storeAdDescription(vastAd: VastAd?): String? {
        var adDesc: String? = null
        try {
            if (vastAd != null) {
                adDesc = vastAd.inline?.description
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return adDesc
    }

    /**
     * Converts the first linear creative's duration from HH:mm:ss into whole seconds. It returns
     * -1 when no duration is found or parsing throws.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdDuration(vastAd: VastAd?): Long {
        var adDuration = -1L
        try {
            if (vastAd != null && vastAd.inline != null && vastAd.inline!!.creatives != null) {
                for (i in vastAd.inline!!.creatives!!.indices) {
                    val creative = vastAd.inline!!.creatives!![i]
                    if (creative?.linear != null && !creative.linear!!.duration.isNullOrEmpty()) {
                        val adDurationStr = creative.linear!!.duration
                        val sdf = SimpleDateFormat("HH:mm:ss")
                        val d1 = sdf.parse("00:00:00")
                        val d2 = sdf.parse(adDurationStr)
                        // Subtracting the parsed midnight from the parsed duration cancels the
                        // time-zone offset that both parses share, leaving milliseconds. For
                        // example, "00:01:15" gives 75000, and the division below yields 75.
                        // DateFormat.parse reads only a prefix, so a trailing fraction such as
                        // ".500" is dropped.
                        val tmp = d1?.time?.let { d2?.time?.minus(it) }
                        adDuration = tmp?.div(1000) ?: -1
                        break
                    }
                }
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad media duration")
        }
        return adDuration
    }


    /**
     * Computes the skip offset in seconds. Every creative is checked with no break, so the last
     * linear creative with a skip offset wins. A value containing neither % nor : leaves -1.
     */
    @Throws(VmaxVastException::class)
    private fun storeSkipOffset(vastAd: VastAd?, adDuration: Long): Long {
        var skipOffset = -1L
        try {
            if (vastAd?.inline != null && vastAd.inline!!.creatives != null) {
                for (count in vastAd.inline!!.creatives!!.indices) {
                    val creative = vastAd.inline!!.creatives!![count]
                    if (creative?.linear != null && !creative.linear!!.skipOffset
                            .isNullOrEmpty()
                    ) {
                        val skipOffsetStr = creative.linear!!.skipOffset
                        when {
                            TextUtils.isEmpty(skipOffsetStr) -> {
                                VmaxLogger.showErrorLog("Skip offset is missing in vast")
                            }

                            skipOffsetStr!!.contains("%") -> {
                                val percent = skipOffsetStr.trim { it <= ' ' }.substring(
                                    0,
                                    skipOffsetStr.trim { it <= ' ' }.indexOf("%")
                                )
                                // Uses integer arithmetic on Long. "25%" with adDuration 40 gives
                                // 25*40/100 = 10; with an unknown duration of -1 it gives -25/100
                                // = 0.
                                skipOffset = percent.toInt() * adDuration / 100
                            }

                            skipOffsetStr.contains(":") -> {

                                try {
                                    val time = "00:00:00"
                                    val sdf = SimpleDateFormat("HH:mm:ss")
                                    val d1 = sdf.parse(time)
                                    val d2 = sdf.parse(skipOffsetStr)
                                    val tmp = (d2?.time?.minus(d1!!.time))
                                    // Uses the same midnight subtraction as storeAdDuration:
                                    // "00:00:05" gives 5000 ms, which becomes 5 seconds.
                                    skipOffset = (tmp!! / 1000)
                                } catch (ex: Exception) {
                                    // Runs only when the HH:mm:ss parse throws. The millisecond
                                    // pattern still yields whole seconds after the division by
                                    // 1000. If this parse also fails, the outer catch ends the
                                    // loop.
                                    val time = "00:00:00:000"
                                    val sdf = SimpleDateFormat("HH:mm:ss:SSS")
                                    val d1 = sdf.parse(time)
                                    val d2 = sdf.parse(skipOffsetStr)
                                    val tmp = (d2?.time?.minus(d1!!.time))
                                    skipOffset = (tmp!! / 1000)
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // keep the skip offset found so far
        }
        return skipOffset
    }


    /**
     * Takes the wrapper's impressions when it has any, otherwise the inline impressions. The cast
     * returns the model's own list rather than a copy; the result is null when neither element has
     * impressions.
     */
    @Throws(VmaxVastException::class)
    private fun storeImpressionUrls(vastAd: VastAd?): List<String>? {
        var impUrls: List<String>? = null
        try {
            if (vastAd!!.wrapper != null && vastAd.wrapper!!.impressionUrl != null && vastAd.wrapper!!
                    .impressionUrl!!.isNotEmpty()
            ) {
                impUrls = vastAd.wrapper!!.impressionUrl as MutableList<String>?
            } else if (vastAd.inline != null && vastAd.inline!!.impressionUrl != null && vastAd.inline!!
                    .impressionUrl!!.isNotEmpty()
            ) {
                impUrls = vastAd.inline!!.impressionUrl as MutableList<String>?
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad impressions")
        }
        return impUrls
    }

    /**
     * When a wrapper exists, only its creatives are searched. The first linear creative whose
     * trackingEvents list is non-null wins, even if that list is empty; null is returned when none
     * qualifies.
     */
    @Throws(VmaxVastException::class)
    private fun storeTrackingEvents(vastAd: VastAd?): List<TrackingEvent>? {
        var events: List<TrackingEvent>? = null
        try {
            if (vastAd!!.wrapper != null) {
                if (vastAd.wrapper!!.creatieves != null) {
                    for (i in vastAd.wrapper!!.creatieves!!.indices) {
                        val creative = vastAd.wrapper!!.creatieves!![i]
                        if (creative?.linear != null && creative
                                .linear!!.trackingEvents != null
                        ) {
                            events = creative.linear!!.trackingEvents as MutableList<TrackingEvent>?
                            break
                        }
                    }
                }
            } else if (vastAd.inline != null && vastAd.inline!!.creatives != null) {
                for (count in vastAd.inline!!.creatives!!.indices) {
                    val creative = vastAd.inline!!.creatives!![count]
                    if (creative?.linear != null && creative
                            .linear!!.trackingEvents != null
                    ) {
                        events = creative.linear!!.trackingEvents as MutableList<TrackingEvent>?
                        break
                    }
                }
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast tracking events")
        }
        return events
    }


    /**
     * Uses the same wrapper-first search as storeTrackingEvents, but a creative qualifies only
     * when it has a non-empty clickUrl.
     */
    @Throws(VmaxVastException::class)
    private fun storeClickThroughUrl(vastAd: VastAd?): String? {
        var clickThroughUrl: String? = null
        try {
            if (vastAd!!.wrapper != null) {
                if (vastAd.wrapper!!.creatieves != null) {
                    for (i in vastAd.wrapper!!.creatieves!!.indices) {
                        val creative = vastAd.wrapper!!.creatieves!![i]
                        if (creative?.linear != null && creative.linear!!.videoClick != null &&
                            creative.linear!!.videoClick!!.clickUrl != null && creative
                                .linear!!.videoClick!!.clickUrl!!.isNotEmpty()
                        ) {
                            clickThroughUrl = creative.linear!!.videoClick!!.clickUrl
                            break
                        }
                    }
                }
            } else if (vastAd.inline != null && vastAd.inline!!.creatives != null) {
                for (count in vastAd.inline!!.creatives!!.indices) {
                    val creative = vastAd.inline!!.creatives!![count]
                    if (creative?.linear != null && creative.linear!!.videoClick != null &&
                        creative.linear!!.videoClick!!.clickUrl != null && creative
                            .linear!!.videoClick!!.clickUrl!!.isNotEmpty()

                    ) {
                        clickThroughUrl = creative.linear!!.videoClick!!.clickUrl
                        break
                    }
                }
            }

            // Strips newline characters, so a URL broken across lines in the XML comes back as one
            // line.
            if (!TextUtils.isEmpty(clickThroughUrl)) {
                clickThroughUrl = clickThroughUrl!!.replace("\n", "")
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad clickthrough url")
        }
        return clickThroughUrl
    }

    /**
     * Takes the first linear creative with a videoClick and collects each of its click tracking
     * URLs. A null clickTrackingUrls or a null entry throws inside the try, which returns whatever
     * was gathered before it. The result is never null.
     */
    @Throws(VmaxVastException::class)
    private fun storeClickTrackingUrls(vastAd: VastAd?): List<String> {
        val clickUrls = mutableListOf<String>()
        try {
            var videoClicks: VideoClicks? = null
            if (vastAd!!.wrapper != null) {
                if (vastAd.wrapper!!.creatieves != null) {
                    for (i in vastAd.wrapper!!.creatieves!!.indices) {
                        val creative = vastAd.wrapper!!.creatieves!![i]
                        if (creative?.linear != null && creative.linear!!.videoClick != null) {
                            videoClicks = creative.linear!!.videoClick
                            break
                        }
                    }
                }
            } else if (vastAd.inline != null && vastAd.inline!!.creatives != null) {
                for (count in vastAd.inline!!.creatives!!.indices) {
                    val creative = vastAd.inline!!.creatives!![count]
                    if (creative?.linear != null && creative.linear!!.videoClick != null) {
                        videoClicks = creative.linear!!.videoClick
                        break
                    }
                }
            }
            if (videoClicks != null) {
                videoClicks.clickTrackingUrls!!.forEach {
                    clickUrls.add(it.trackingUrl!!)
                }
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad click tracking url")
        }
        return clickUrls
    }


    //Store error url of the wrapper, the inline element or the ad
    @Throws(VmaxVastException::class)
    private fun storeErrorUrls(vastAd: VastAd?): String? {
        var errorUrl: String? = null
        try {
            // The wrapper's error URL takes priority over the inline one. A null vastAd makes the
            // fallback below throw, which is caught and gives null.
            if (vastAd?.wrapper != null) {
                errorUrl = vastAd.wrapper!!.errorUrl
            } else if (vastAd?.inline != null) {
                errorUrl = vastAd.inline!!.errorUrl
            }

            // fall back to the ad level error url
            if (TextUtils.isEmpty(errorUrl) && !TextUtils.isEmpty(vastAd!!.errorUrl)) {
                errorUrl = vastAd.errorUrl
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad error url")
        }
        return errorUrl
    }

    /**
     * Unlike the other searches, this loop has no break, so the last linear creative with
     * non-empty media files supplies the list.
     */
    @Throws(VmaxVastException::class)
    private fun storeMediaFiles(vastAd: VastAd?): List<MediaFiles>? {
        var mediaFileList: List<MediaFiles>? = null
        try {
            if (vastAd?.inline != null && vastAd.inline!!.creatives != null) {
                for (i in vastAd.inline!!.creatives!!.indices) {
                    val creative = vastAd.inline!!.creatives!![i]
                    if (creative?.linear != null && creative.linear!!.mediaFiles != null && creative
                            .linear!!.mediaFiles!!.isNotEmpty()
                    ) {
                        mediaFileList = creative.linear!!.mediaFiles as MutableList<MediaFiles>?
                    }
                }
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad media files")
        }
        return mediaFileList
    }

    /**
     * Searches wrapper creatives when present and non-empty, otherwise inline creatives; the first
     * creative with companions wins. A null creative met before a match throws on !!, which ends
     * the search with null.
     */
    @Throws(VmaxVastException::class)
    private fun storeCompanionAds(vastAd: VastAd?): List<Companion>? {
        var companions: List<Companion>? = null
        try {
            if (vastAd!!.wrapper != null && vastAd.wrapper!!.creatieves != null && !vastAd
                    .wrapper!!.creatieves!!.isEmpty()
            ) {
                for (i in vastAd.wrapper!!.creatieves!!) {
                    if (i!!.companionAds != null && !i.companionAds!!.isEmpty()) {
                        companions = i.companionAds as MutableList<Companion>
                        break
                    }
                }
            } else if (vastAd.inline != null && vastAd.inline!!.creatives != null && !vastAd
                    .inline!!.creatives!!.isEmpty()
            ) {
                for (j in vastAd.inline!!.creatives!!) {
                    if (j!!.companionAds != null && !j.companionAds!!.isEmpty()) {
                        companions = j.companionAds as MutableList<Companion>
                        break
                    }
                }
            }
        } catch (ex: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast companion ads")
        }
        return companions
    }

    /**
     * Returns the internal list itself, so a reference kept by the caller reflects later
     * additions.
     */
    fun getAdModelList(): List<VastAdMeta> {
        return adModelList
    }

    /**
     * Handles each parsed document in one of three ways. No ads fails with 301; a wrapper as the
     * first ad is merged and followed; anything else is treated as the final inline ad. Only
     * vastAds[0] is ever read.
     */
    override fun onComplete(vastDocument: VastDocument?) {
        try {
            // A null document or a null vastAds throws here and lands in the catch as error 100.
            if (vastDocument!!.vastAds!!.isEmpty()) {
                Handler(Looper.getMainLooper()).post {
                    val vastError = VmaxVastError(301)
                    fireErrorBeacon(301)
                    iVmaxVastHelperListener?.onFailure(vastError)
                }
                return
            } else if (vastDocument.vastAds != null && !vastDocument.vastAds!!.isEmpty() && vastDocument.vastAds!![0] != null && vastDocument
                    .vastAds!![0].wrapper != null
            ) {

                if (rootVastAdMeta == null) {
                    rootVastAdMeta = VastAdMeta()
                }
                // Storing before the limit check means this wrapper's error URL is already in
                // rootVastAdMeta when the 302 beacon fires.
                storeVastParams(vastDocument.vastAds!![0], rootVastAdMeta!!)
                currentIteration++
                // limit the number of wrapper redirects that are followed
                if (currentIteration > 5) {
                    // The first document counts as iteration 1, so the fifth wrapper in a chain
                    // raises the count to 6 and stops it. At most four redirects are fetched.
                    Handler(Looper.getMainLooper()).post {
                        VmaxLogger.showErrorLog("Maximum permitted iterations for wrapper has reached")
                        val vastError = VmaxVastError(302)
                        fireErrorBeacon(302)
                        iVmaxVastHelperListener?.onFailure(vastError)
                    }
                    return
                }
                // Returns at once; the chain continues when the fetched response is parsed and
                // onComplete is called again.
                handleVastRedirect(vastDocument.vastAds!![0].wrapper!!.adTagUri)
                return
            }

            //creating model to store VAST params
            val vastAdMeta = rootVastAdMeta ?: VastAdMeta()

            //Store vast parms like impressions, tracking, media file etc.
            storeVastParams(vastDocument.vastAds!![0], vastAdMeta)
            // In a wrapper chain this is the root model, so the inline fields join the wrapper
            // data already gathered; without a wrapper, a fresh model is added.
            adModelList.add(vastAdMeta)
            // Success is reported on whichever thread invoked onComplete, while every failure path
            // in this method is posted to the main looper.
            iVmaxVastHelperListener!!.onComplete()
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                val vastError = VmaxVastError(100)
                fireErrorBeacon(100)
                iVmaxVastHelperListener!!.onFailure(vastError)
            }
        }
    }

    /**
     * Called by the parser when the markup cannot be parsed. It is reported as error 100 with the
     * parser's message.
     */
    override fun onFailure(errorMsg: String?) {
        Handler(Looper.getMainLooper()).post {
            val vastError = VmaxVastError(100, errorMsg)
            fireErrorBeacon(100)
            iVmaxVastHelperListener!!.onFailure(vastError)
        }
    }

    /**
     * Fetches the wrapper's ad tag URI with GET. An empty URI fails with 300 and an HTTP failure
     * with 303; a response body is fed back to parseXML to continue the chain.
     */
    private fun handleVastRedirect(vastWrapperUrl: String?) {
        VmaxLogger.showDebugLog("Vast Redirect URL :: $vastWrapperUrl")
        if (vastWrapperUrl.isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).post {
                val vastError = VmaxVastError(
                    300,
                    "Issue with Vast redirect URL"
                )
                fireErrorBeacon(300)
                iVmaxVastHelperListener!!.onFailure(vastError)
            }
            return
        }
        val clientModel = VmaxHttpClientModel(vastWrapperUrl, null, VmaxHttpMethod.GET)
        val vmaxHttpClientController = VmaxHttpClientController(clientModel, object : VmaxHttpClientStatusListener {
            override fun onFailure(vmaxError: VmaxError?) {
                Handler(Looper.getMainLooper()).post {
                    val vastError = VmaxVastError(
                        303, "No VAST response after one or more Wrappers"
                    )
                    fireErrorBeacon(303)
                    iVmaxVastHelperListener!!.onFailure(vastError)
                }
            }

            override fun onSuccess(responseData: String?, responseHeaders: HashMap<String, String>?) {
                parseXML(responseData)
            }
        })
        vmaxHttpClientController.request()
    }


    /**
     * Entry point for the first document and for each redirect body. The markup must be non-null,
     * and results return through this object's onComplete or onFailure.
     */
    fun parseXML(xmlMarkup: String?) {
        VastParserTask(xmlMarkup!!, this@VmaxVastParserController).parse()
    }

    fun setIVmaxAdParserListener(iVmaxVastHelperListener: IVmaxVastHelperListener) {
        this.iVmaxVastHelperListener = iVmaxVastHelperListener
    }

    /**
     * Hits each error URL in rootVastAdMeta once, replacing the {errorcode} macro; for example,
     * err={errorcode} with code 302 is sent as err=302. Nothing fires until a wrapper has been
     * seen, because only the root model is read.
     */
    private fun fireErrorBeacon(errorCode: Int) {
        if (rootVastAdMeta?.mErrorUrls != null && rootVastAdMeta?.mErrorUrls!!.isNotEmpty()) {
            for (i in rootVastAdMeta?.mErrorUrls!!.indices) {
                var errorUrl = rootVastAdMeta?.mErrorUrls!![i]
                if (errorUrl.contains("{errorcode}")) {
                    errorUrl = errorUrl.replace("{errorcode}", errorCode.toString())
                }
                VmaxLogger.showDebugLog("Url $errorUrl")
                NetworkUtil.hitUrl(errorUrl)
            }
        }
    }
}
