/*
 * Forwards SCTE-35 cue events from VmaxLibrary to the processor. A cue-out or a cue continuation
 * starts a break, and a cue-in closes it. Errors and date ranges are only logged.
 */
package com.dorvero.adsinsertionhelper

import com.dorvero.ng.utilities.VmaxLogger

class ProcessorScteListener(private val processor: VmaxAdsInsertionProcessor) : VmaxSCTE35Listener {
    override fun onCueIn() {
        VmaxLogger.showDebugLog("lib event>> onCueIn")
        // Clearing pendingBreak first stops cacheFirstAdToRead from starting a break that was
        // queued before this cue-in.
        processor.pendingBreak = false
        processor.closeCurrentBreak()
    }

    override fun onCueOut(startTime: Long, durationMillis: Long) {
        VmaxLogger.showDebugLog("lib event>> onCueOut durationMillis : $durationMillis and elapsedMillis : $startTime")
        processor.pendingBreak = false
        processor.startBreak(startTime, durationMillis)
    }

    override fun onError(reason: VmaxLibrary.VmaxSCTE35Error) {
        VmaxLogger.showDebugLog("lib event>>>>>>>>>onError>>>$reason")
    }

    override fun onCueContinuation(elapsedMillis: Long, totalBreakDuration: Long, payLoad: HashMap<String, Any>) {
        VmaxLogger.showDebugLog("lib event>>>>>>>>>onCueCont>>>>>>$elapsedMillis:payLoad:$payLoad")
        // A continuation that arrives while a break is running does nothing more, because
        // startBreak only logs when inAdBreak is already set.
        if (!processor.disableAdsOnAdBreakContinuation){
            processor.startBreak(elapsedMillis, totalBreakDuration);
        }
    }

    override fun onDateRange(payLoad: HashMap<String, Any>) {
        VmaxLogger.showDebugLog("lib event>> onDateRange $payLoad")
    }
}
