/*
 * Inserts ads into ExoPlayer playback at SCTE-35 breaks. process() puts bumper spaces and then
 * regular spaces into one list, gives each an event listener, and requests markup for them. Once
 * every requested space has answered, the first ready one has its media cached. A cue-out calls
 * startBreak, which hides the content view and shows that ad, or queues the break if no ad is
 * ready yet. Each render looks ahead for the next ready space, and each close shows it; in REPEAT
 * mode the processor instead cycles through the regular spaces. showContent ends a break, resets
 * the indices and asks for new ads, while pause, stop and low-memory calls gate the whole flow
 * through processingState and processingFailed.
 */
package com.dorvero.adsinsertionhelper

import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.enums.AdsRecurrence
import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.IVmaxAdsInsertionProcessor
import com.dorvero.ng.interfaces.VmaxAdEventListener
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener
import com.dorvero.ng.interfaces.VmaxLowMemoryListener
import com.dorvero.ng.internal.memory.VmaxMemoryMonitor
import com.dorvero.ng.model.VmaxAdsInsertionModel
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxAdspotRequestBuilder
import com.dorvero.ng.utilities.VmaxLogger

class VmaxAdsInsertionProcessor : IVmaxAdsInsertionProcessor, VmaxLowMemoryListener {

    private var listener: VmaxAdsInsertionListener? = null
    private var contentPlayerView: ViewGroup? = null
    private var exoPlayer: ExoPlayer? = null
    private var adContainer: ViewGroup? = null
    /**
     * -1 makes showAd use the ad space's own layout instead of a custom layout id.
     */
    private var customAdLayoutId: Int = -1
    private var vmaxScteListener: VmaxSCTE35Listener? = null
    private var bumperList: ArrayList<VmaxAdSpace>? = null
    private var processorList: ArrayList<VmaxAdSpace>? = null
    private var vmaxLibrary: VmaxLibrary? = null
    /**
     * Measured in seconds: startBreak multiplies it by 1000 before comparing it with the cue
     * duration in milliseconds, and 0 turns the check off.
     */
    private var adBreakMinDuration: Int = 0
    /**
     * In seconds; -1 means no limit, so no break timer is started.
     */
    private var maxAdBreakDuration: Int = -1
    private var adBreakDurationTimer: VmaxMaximumBreakDurationTimer? = null
    internal var disableAdsOnAdBreakContinuation: Boolean = false;
    /**
     * Number of spaces sent in the last requestAdSpaces call; a response count that reaches this
     * value triggers cacheFirstAdToRead.
     */
    private var spcListSize: Int = 0
    /**
     * Bumpers sit at indices 0 until bumperListSize, and regular spaces follow them.
     */
    private val allAdSpaces = ArrayList<VmaxAdSpace>()
    /**
     * cacheIdx is the regular space that cacheNextAdSpace requested last, renderedIdx is the space
     * rendered last, and readyIdx is the space whose media is cached to be shown next; -1 means
     * none, and showContent resets all three.
     */
    private var cacheIdx: Int = -1
    private var renderedIdx: Int = -1
    private var readyIdx: Int = -1
    private var bumperListSize: Int = -1
    /**
     * Set when a cue-out comes before any space is ready, so cacheFirstAdToRead can start the
     * break later with pendingBreakDurationMillis.
     */
    internal var pendingBreak: Boolean = false
    private var pendingBreakDurationMillis = -1L
    private var inAdBreak = false
    /**
     * Cleared once the look-ahead in onAdRender finds no ready space after readyIdx, which stops
     * further look-ahead until showContent resets it.
     */
    private var canCacheNext = true
    /**
     * Indices of spaces that reported an error; cacheNextAdSpace passes over them.
     */
    private val skipIndexList = ArrayList<Int>()
    private var adSpaceResponseCount = 0
    private var adRepeatMode: AdsRecurrence = AdsRecurrence.REPEAT
    private var processingState: ProcessingState = ProcessingState.IN_PROGRESS
    private var adsExhausted=false
    private var processingFailed=false
    private var cacheFailedAdSpace=false

    /**
     * Error codes that set processingFailed in onAdError. A listed code ends the running break and
     * blocks later breaks and re-requests.
     */
    private val AD_SKIP_ERROR_LIST= arrayListOf<Int>(3001,3002,3003,3004,4001,4002,4003,4004,4005,5001,5002)

    override fun process(vmaxAdsInsertionModel: VmaxAdsInsertionModel) {
        this.contentPlayerView = vmaxAdsInsertionModel.contentPlayerView
        this.exoPlayer = vmaxAdsInsertionModel.exoPlayer as ExoPlayer
        this.adContainer = vmaxAdsInsertionModel.adContainer
        this.customAdLayoutId = vmaxAdsInsertionModel.customLayoutId
        this.bumperList = vmaxAdsInsertionModel.bumperAdSpaceList as ArrayList
        this.processorList = vmaxAdsInsertionModel.adspaceList as ArrayList
        this.adRepeatMode = vmaxAdsInsertionModel.recurrence
        this.adBreakMinDuration = vmaxAdsInsertionModel.minBreakDuration
        this.maxAdBreakDuration = vmaxAdsInsertionModel.maxBreakDuration
        this.disableAdsOnAdBreakContinuation=vmaxAdsInsertionModel.disableAdsOnBreakContinuation;
        this.listener = vmaxAdsInsertionModel.vmaxAdsInsertionListener

        // Bumpers are added first, so they are tried before regular spaces when cacheFirstAdToRead
        // picks the lowest ready index.
        if (bumperList != null && bumperList!!.isNotEmpty()) {
            allAdSpaces.addAll(bumperList!!)
        }
        if (processorList != null && processorList!!.isNotEmpty()) {
            allAdSpaces.addAll(processorList!!)
        }

        if (processorList!!.isEmpty()) {
            VmaxLogger.showErrorLog("Ads Insertion Process not started. No Regular VmaxAdSpace object is passed. Please pass at least one VmaxAdSpace object using addAdSpace() method.")
            return
        }

        // A value of 0 passes this check; it only disables the minimum-duration test in
        // startBreak.
        if (adBreakMinDuration < 0) {
            VmaxLogger.showErrorLog("Ads Insertion Process not started. Minimum break duration should be greater than 0.")
            return
        }

        // Only -1 counts as "no limit". For example, 0 or -5 stop processing here, while -1 or 90
        // continue.
        if (maxAdBreakDuration <= 0 && maxAdBreakDuration != -1) {
            VmaxLogger.showErrorLog("Ads Insertion Process not started. Maximum allowed break duration should be greater than 0.")
            return
        }
        VmaxLogger.showDebugLog("Ads Insertion Process started.")

        // The registration lets onLowMemory stop the whole process; releaseResources unregisters
        // it again.
        VmaxMemoryMonitor.getInstance()!!.registerForLowMemoryEvent(this)

        vmaxLibrary = VmaxLibrary(exoPlayer!!)
        vmaxScteListener = ProcessorScteListener(this);
        VmaxLogger.showDebugLog("VmaxLibrary version: 1.0.19")

        vmaxLibrary!!.addSCTE35Listener(vmaxScteListener as VmaxSCTE35Listener)
        // cacheNextAdSpace uses this as the first regular index and as the place to wrap around
        // to.
        bumperListSize = if (bumperList != null && bumperList!!.isNotEmpty()) bumperList!!.size else 0;

        // Each listener captures its own index i, so a callback knows which list position fired
        // without searching for adSpace.
        for (i in allAdSpaces.indices) {
            allAdSpaces[i]
                .addAdEventListener(object : VmaxAdEventListener {
                    override fun onAdReady(adSpace: VmaxAdSpace?) {
                        VmaxLogger.showErrorLog("Developer callback $i ::  onAdReady() adName:" + adSpace?.vmaxAd?.vmaxAdInfo?.adName)
                        // Ready events after adsExhausted, such as those from the single-space
                        // requests of cacheNextAdSpace, are not counted. This keeps
                        // cacheFirstAdToRead from running again in the middle of a break.
                        if(!adsExhausted){
                            adSpaceResponseCount++
                            if(adSpaceResponseCount==spcListSize){
                                cacheFirstAdToRead()
                            }
                        }
                    }

                    override fun onAdRender(adSpace: VmaxAdSpace?) {
                        VmaxLogger.showErrorLog("Developer callback $i ::  onAdRender()")
                        renderedIdx = i
                        // An ad that renders while the app is paused is paused at once through
                        // pauseProcessing.
                        if(processingState== ProcessingState.PAUSED){
                            pauseProcessing()
                        }
                        // Inside a break, each render searches from readyIdx + 1 for the next
                        // ready space and caches its media ahead of time. For example, with 3
                        // spaces where 0 is rendering, 1 is not ready and 2 is ready, readyIdx
                        // becomes 2.
                        if (inAdBreak &&!processingFailed) {
                            if (canCacheNext) {
                                // cache next ad space
                                VmaxLogger.showDebugLog("readyIndex: $readyIdx ")
                                // When readyIdx is already the last index, the loop below does not
                                // run, so exhaustion has to be flagged here.
                                if (readyIdx + 1 >= allAdSpaces.size) {
                                    adsExhausted = true
                                    canCacheNext = false
                                }
                                for (newIndex in readyIdx + 1 until allAdSpaces.size) {
                                    VmaxLogger.showDebugLog(
                                        "newIndex: " +
                                                newIndex +
                                                "  status: " +
                                                allAdSpaces[newIndex].isAdReady
                                    )
                                    if (allAdSpaces[newIndex].isAdReady) {
                                        readyIdx = newIndex
                                        VmaxLogger.showErrorLog(
                                            "cachingMediaIfNotCached: " +
                                                    readyIdx
                                        )
                                        allAdSpaces[newIndex].vmaxAd?.cacheMediaIfNotCached()
                                        break
                                    }
                                    // Reaching the last index without a break means no later space
                                    // was ready.
                                    if (newIndex == allAdSpaces.size - 1) {
                                        adsExhausted = true
                                        canCacheNext = false
                                    }
                                }
                            }
                            // In REPEAT mode, once the ready spaces are used up, a full-caching
                            // request for the next regular space gives onAdClose something to
                            // show.
                            if(adsExhausted &&adRepeatMode == AdsRecurrence.REPEAT){
                                cacheNextAdSpace()
                            }
                        } else {
                            // close the current and show content
                            VmaxLogger.showDebugLog("Closing the Ad: $renderedIdx")
                            if(renderedIdx< allAdSpaces.size) allAdSpaces[renderedIdx].closeAd()
                            showContent()
                        }
                    }

                    override fun onAdRefresh(adSpace: VmaxAdSpace?) {
                    }

                    override fun onAdClose(adSpace: VmaxAdSpace?) {
                        VmaxLogger.showErrorLog("Developer callback $i ::  onAdClose()")
                        // While the break continues, the space cached by onAdRender is shown next.
                        // After exhaustion, the REPEAT-cached space is shown if it is ready;
                        // otherwise the break ends.
                        if (inAdBreak &&!processingFailed) {
                            if(!adsExhausted && readyIdx< allAdSpaces.size){
                                showAd(allAdSpaces[readyIdx])
                            }
                            else{
                                if(adRepeatMode == AdsRecurrence.REPEAT && cacheIdx != -1 && cacheIdx < allAdSpaces.size && allAdSpaces[cacheIdx].isAdReady){
                                    showAd(allAdSpaces[cacheIdx])
                                }
                                else{
                                    showContent()
                                }
                            }
                        }  else {
                            // show Content
                            showContent()
                        }
                    }

                    override fun onAdError(adSpace: VmaxAdSpace?, error: VmaxError?) {
                        VmaxLogger.showErrorLog("Developer callback $i ::  onAdError() :: " + error?.errorDescription + " - " + error?.errorCode)
                        VmaxLogger.showDebugLog("VmaxAdSpaceState: "+adSpace?.state+"  ||  adSpaceResponseCount: " + adSpaceResponseCount+"  ||  spcCallSize: " + spcListSize)
                        // The failing index is recorded before anything else, so the REPEAT cycle
                        // passes over it from now on.
                        skipIndexList.add(i) // to skip it later for caching
                        processingFailed= AD_SKIP_ERROR_LIST.contains(error!!.errorCode)
                        // A listed error during a break closes the rendered ad and ends the break;
                        // outside a break it only sets the flag that startBreak checks.
                        if(inAdBreak && processingFailed){
                            if(renderedIdx!=-1 && renderedIdx<allAdSpaces.size) {
                                VmaxLogger.showDebugLog("Closing the Ad: $renderedIdx")
                                allAdSpaces[renderedIdx].closeAd()
                            }
                            showContent()
                        }
                        else if(adsExhausted && adRepeatMode == AdsRecurrence.REPEAT){
                            cacheNextAdSpace()
                        }
                        else if(renderedIdx>-1){ // when first failed is rendered and current fails
                            var adReadyOnError=false
                            for (i1 in readyIdx + 1 until allAdSpaces.size) {
                                try {
                                    if(allAdSpaces[i1].isAdReady){
                                        adReadyOnError=true
                                        readyIdx=i1
                                        VmaxLogger.showErrorLog(
                                            "cachingMediaIfNotCached: " +
                                                    readyIdx
                                        )
                                        allAdSpaces[i1].vmaxAd?.cacheMediaIfNotCached()
                                        if(adSpace?.state==VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED){
                                            // showing adspace manually if first failed and second is ready also
                                            if(renderedIdx< allAdSpaces.size &&allAdSpaces[renderedIdx].state== VmaxAdSpace.VmaxAdSpaceState.INITIALIZED){
                                               showAd(allAdSpaces[i1])
                                            }
                                        }
                                            break
                                    }
                                }
                                catch(e:Exception){}
                            }
                            if(!adReadyOnError){
                                    adsExhausted=true
                                    canCacheNext=false
                            }
                        }
                        else if(adSpace?.state== VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED && adSpaceResponseCount==spcListSize){
                            var nextAdSpaceReady=false;
                            for (i2 in readyIdx + 1 until allAdSpaces.size) {
                               try{
                                   if(allAdSpaces[i2].isAdReady){
                                       nextAdSpaceReady=true
                                       readyIdx= i2
                                       VmaxLogger.showErrorLog(
                                           "cachingMediaIfNotCached: " +
                                                   readyIdx
                                       )
                                       allAdSpaces[i2].vmaxAd?.cacheMediaIfNotCached()
                                       if(inAdBreak){
                                           showAd(allAdSpaces[i2])
                                       }
                                       break
                                   }
                               }
                                catch (e:Exception){}
                            }
                            if(!nextAdSpaceReady){
                                if(inAdBreak){
                                    if(readyIdx!=-1 && readyIdx<allAdSpaces.size) {
                                        VmaxLogger.showDebugLog("Closing the Ad: $readyIdx")
                                        allAdSpaces[readyIdx].closeAd()
                                    }
                                    showContent()
                                }
                                else{
                                    cacheFailedAdSpace=true
                                }
                            }

                        }
                else{
                                // A request failure counts as a response, like onAdReady, so one
                                // failing space cannot hold back cacheFirstAdToRead. A rendering
                                // failure in this state ends the display instead.
                                if(adSpace?.state!= VmaxAdSpace.VmaxAdSpaceState.AD_RENDERING_FAILED){
                                    adSpaceResponseCount++;
                                    if(adSpaceResponseCount==spcListSize){
                                      cacheFirstAdToRead();
                                    }
                                }
                                else{
                                    showContent();
                                }
                            }
                    }
                    override fun onAdClick(adSpace: VmaxAdSpace?) {
                        VmaxLogger.showErrorLog("Developer callback $i ::  onAdClick()")
                    }
                })
        }
        requestAdSpaces()
    }

    /**
     * Only spaces that are not already ready are requested and counted, all with markup caching
     * and a media load timeout of 8. For example, with 5 spaces of which 2 are still ready,
     * spcListSize becomes 3, and cacheFirstAdToRead runs after 3 responses. When all are ready, no
     * request is sent.
     */
    private fun requestAdSpaces() {
        VmaxLogger.showDebugLog("Starting_SPC_call_for_adspaces")
        val spcRequestBuilder: VmaxAdspotRequestBuilder = VmaxManager.getInstance()!!.createAdspotRequestBuilder()
        spcListSize = 0
        for (i in allAdSpaces.indices) {
            allAdSpaces[i].setCacheMode(CacheMode.MARKUP_CACHING)
            allAdSpaces[i].setMediaLoadTimeout(8)
            if (!allAdSpaces[i].isAdReady) {
                spcListSize++
                spcRequestBuilder.addAdSpace(allAdSpaces[i])
            }
        }
        if (spcListSize > 0) {
            VmaxManager.getInstance()!!.process(spcRequestBuilder.build()!!)
        }
    }

    /**
     * Picks the lowest-index ready space, so bumpers come first, caches its media and stores it as
     * readyIdx. It then replays a queued break with startTime -1.
     */
    private fun cacheFirstAdToRead() {
        for ((newIndex, adSpace) in allAdSpaces.withIndex()) {
            if (adSpace.isAdReady) {
                 try {
                         readyIdx = newIndex
                         VmaxLogger.showErrorLog(
                             "cachingMediaIfNotCached: " +
                                     readyIdx
                         )
                         adSpace.vmaxAd?.cacheMediaIfNotCached()
                         break
                 }
                 catch (e:Exception){}
            }
        }

        if (pendingBreak) {
            startBreak(-1L, pendingBreakDurationMillis)
        }
    }

    /**
     * A paused state drops the cue completely, without queueing it. Only the first cue of a break
     * gets past the inAdBreak check.
     */
    internal fun startBreak(startTime: Long, durationMillis: Long) {
        if (processingState == ProcessingState.PAUSED) {
            VmaxLogger.showErrorLog("Can't show the ad. App is kept in the background.")
            return
        }
        if (!inAdBreak) {
            // The check is skipped when the duration is unknown (0 or less) or no minimum is set.
            // For example, a minimum of 30 and a 20000 ms cue gives 20000 < 30000, so the break is
            // skipped.
            if (durationMillis > 0 && adBreakMinDuration > 0 && durationMillis < adBreakMinDuration * 1000) {
                VmaxLogger.showErrorLog("Skipping this ad break(ad duration is less than minimum ad duration)")
                return
            }

            if(processingFailed){
                VmaxLogger.showErrorLog("Skipping this break - Exoplayer Error")
                return
            }

            if(cacheFailedAdSpace){
                VmaxLogger.showErrorLog("Skipping this break - All Media Preparation Failed")
                return
            }

            // start the break immediately
            if (readyIdx >= 0 && readyIdx < allAdSpaces.size) {
                inAdBreak = true
                VmaxLogger.showDebugLog("publisher_callback: onStart()")
                listener?.onStart(startTime, durationMillis)
                if (maxAdBreakDuration != -1) {
                    // Start a counter for maximum break duration
                    VmaxLogger.showErrorLog(
                        "Max Break Duration Timer: Started for $maxAdBreakDuration seconds",
                    )
                    // The seconds are turned into milliseconds; for example, 60 becomes 60000.
                    // When the timer finishes, it clears its own reference and ends the break
                    // through closeCurrentBreak.
                    adBreakDurationTimer =
                        VmaxMaximumBreakDurationTimer(maxAdBreakDuration * 1000L) {
                            VmaxLogger.showErrorLog("Max Break Duration Timer: Finished")
                            adBreakDurationTimer = null
                            closeCurrentBreak()
                        }
                    adBreakDurationTimer?.start()
                }
                showAd(allAdSpaces[readyIdx])
                return
            } else {
                VmaxLogger.showErrorLog("No ad is in ready state, break will start once ads are read")
            }
            // Only reached when no space is ready; the earlier return paths never queue the break.
            pendingBreakDurationMillis = durationMillis
            pendingBreak = true
        } else {
            VmaxLogger.showErrorLog("Break already in progress (Multiple cue-out in single break)")
        }
    }

    /**
     * The container's old views are removed before each ad. The content view is made INVISIBLE
     * rather than GONE, so it keeps its layout space while the ad covers it.
     */
    private fun showAd(adSpace: VmaxAdSpace) {

        this.adContainer!!.apply {

            this.removeAllViews()
            this.visibility = View.VISIBLE
            this@VmaxAdsInsertionProcessor.contentPlayerView!!.visibility = View.INVISIBLE

            if (customAdLayoutId != -1)
                adSpace.showAd(this, customAdLayoutId)
            else
                adSpace.showAd(this)
        }
    }

    /**
     * Flags are cleared on every call. Indices are reset and onEnd fires only if an ad has
     * rendered or processing failed, and new ads are requested only if processing did not fail.
     * After a failure the listener is dropped, so no further callbacks reach the app.
     */
    private fun showContent() {
        inAdBreak = false
        pendingBreak = false
        if (adBreakDurationTimer != null) {
            adBreakDurationTimer?.cancel()
            adBreakDurationTimer = null
            VmaxLogger.showErrorLog("Max Break Duration Timer: Cancelled")
        }
        if (renderedIdx > -1 || processingFailed) {
            listener?.onEnd()
            if (processingFailed) {
                listener = null
            }
            renderedIdx = -1
            readyIdx = -1
            skipIndexList.clear()
            cacheIdx = -1
            canCacheNext = true
            adsExhausted=false
            cacheFailedAdSpace=false
            adSpaceResponseCount = 0
            // Request AdSpaces again for new Ad break
            if(!processingFailed) {
                requestAdSpaces()
            }
        }

        VmaxLogger.showDebugLog("Showing Content")

        this.adContainer!!.visibility = View.INVISIBLE
        this.contentPlayerView!!.visibility = View.VISIBLE
    }

    /**
     * inAdBreak is cleared before closeAd, so any onAdClose that follows takes its showContent
     * branch instead of showing the next ad.
     */
    internal fun closeCurrentBreak() {
        if (inAdBreak) {
            inAdBreak = false
            if (renderedIdx != -1 && renderedIdx< allAdSpaces.size) {
                VmaxLogger.showDebugLog("Closing the Ad: $renderedIdx")
                allAdSpaces[renderedIdx].closeAd()
            }
            showContent()
        }
    }

    /**
     * Setting processingFailed first blocks startBreak and the re-request in showContent. Pausing
     * is skipped if the state is already PAUSED. Exceptions from the library reset or the release
     * are ignored.
     */
    override fun stopProcessing() {
        processingFailed=true
        if (processingState != ProcessingState.PAUSED)
            pauseProcessing()

        try {
            vmaxScteListener?.let {
                vmaxLibrary?.reset(it)
            }
            releaseResources();
            VmaxLogger.showDebugLog("Ads Insertion Process Stopped.");

        } catch (ignored: Exception) {
        }
    }

    /**
     * The timer is cancelled and marked isPaused so resumeProcessing can restart it. Outside a
     * break, the library's cue tracking fields and tasks are cleared and its listener is flagged
     * as paused. An exception in the first block returns before that library reset.
     */
    override fun pauseProcessing() {
        processingState = ProcessingState.PAUSED
        try {
            if (adBreakDurationTimer != null) {
                if (adBreakDurationTimer?.isPaused == false) {
                    adBreakDurationTimer?.cancel()
                    adBreakDurationTimer?.isPaused = true
                }
                VmaxLogger.showErrorLog("Max Break Duration Timer: Paused")
            }

            if (renderedIdx > -1 && renderedIdx< allAdSpaces.size && inAdBreak) {
                allAdSpaces[renderedIdx].pauseAd()
            }
        } catch (ignored: Exception) {
            return
        }
        try {
            if (!inAdBreak) {
                this.vmaxLibrary?.apply {
                    cueOutTask?.cancel()
                    cueOutTask = null
                    autoReturnTask?.cancel()
                    autoReturnTask = null
                    lastEventId = null
                    lastTag = null
                    cueState = null
                    lastSegmentTag = null
                    lastSpliceId = null
                    lastDateTag = null
                    isListenerPaused=true
                }
            }
        } catch (ignored: Exception) {
        }
    }
    /**
     * Mirrors pauseProcessing: it restarts a paused timer, resumes the rendered ad if a break is
     * running, and clears isListenerPaused.
     */
    override fun resumeProcessing() {
        processingState = ProcessingState.IN_PROGRESS
        try {
            if (adBreakDurationTimer != null) {
                if (adBreakDurationTimer?.isPaused == true) {
                    adBreakDurationTimer?.start()
                    adBreakDurationTimer?.isPaused = false
                }
                VmaxLogger.showErrorLog("Max Break Duration Timer: Resumed")
            }
            if (renderedIdx > -1 && renderedIdx< allAdSpaces.size && inAdBreak) {
                allAdSpaces[renderedIdx].resumeAd()
            }
        } catch (ignored: Exception) {
            return
        }
        try {
            this.vmaxLibrary?.apply {
                isListenerPaused=false
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Any low-memory level stops processing for good, because stopProcessing sets processingFailed
     * and releases every ad space.
     */
    override fun onLowMemory(level: Int?) {
        VmaxLogger.showErrorLog("VmaxAdsInsertionProcessor :: onLowMemory() - level = $level")
        stopProcessing()
    }

    // Cycles through the regular ad spaces, skipping the failed ones
    private fun cacheNextAdSpace() {
        // The index walks only over regular spaces and wraps around. For example, with
        // bumperListSize 1 and 4 spaces, cacheIdx goes from -1 to 1, then 2, then 3, then back to
        // 1. The attempts counter stops after processorList.size skipped indices, so when every
        // regular space is skipped, no request is sent.
        VmaxLogger.showDebugLog("Caching_new_ad_space: $cacheIdx")
        VmaxLogger.showDebugLog("skipIndexList: $skipIndexList")
        var attempts = 0
        do {
            if (cacheIdx != -1) {
                // The upper bound excludes the last index, which is handled by the wrap branch
                // below.
                if (cacheIdx in bumperListSize until allAdSpaces.size -1 ) {
                    cacheIdx++
                } else if (cacheIdx == allAdSpaces.size - 1) {
                    cacheIdx = bumperListSize
                }
            } else {
                cacheIdx = bumperListSize
            }
            if (!skipIndexList.contains(cacheIdx)) {
                if(cacheIdx<allAdSpaces.size) {
                    // Full caching here, unlike the markup caching in requestAdSpaces, so the
                    // space can be shown straight from onAdClose.
                    allAdSpaces[cacheIdx].setCacheMode(CacheMode.FULL_CACHING)
                    val request = VmaxManager.getInstance()!!.createAdspotRequestBuilder()
                        .addAdSpace(allAdSpaces[cacheIdx])
                        .build()
                    VmaxManager.getInstance()!!.process(request!!)
                }
                return
            }
            attempts++
        } while (attempts != processorList!!.size)
    }

    /**
     * Every ad is closed before the lists are cleared, and the timer and the memory-monitor
     * registration are removed. After this, process() would have to be called again before any ad
     * could be shown.
     */
    private fun releaseResources(){
        allAdSpaces.apply {
            for (x in indices) {
                allAdSpaces[x].closeAd()
            }
            clear()
        }
        bumperList?.clear()
        processorList?.clear()
        vmaxScteListener = null
        if (adBreakDurationTimer != null) {
            adBreakDurationTimer!!.cancel()
            adBreakDurationTimer = null
            VmaxLogger.showErrorLog("Max Break Duration Timer: Cancelled")
        }
        VmaxMemoryMonitor.getInstance()!!.unregisterLowMemoryEvent(this)
    }
    /**
     * PAUSED makes startBreak drop cues and makes onAdRender pause newly rendered ads.
     */
    enum class ProcessingState {
        PAUSED, IN_PROGRESS
    }
}
