/*
 * Rejects an ad request for a tag when the ad-spot manager reports its spot as NOT_AVAILABLE or
 * INACTIVE, and allows it otherwise; the response lifecycle callbacks do nothing.
 */
package com.dorvero.ng.request.advisor

import com.dorvero.ng.enums.AdSpotStatus
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.internal.VmaxAdSpotManager
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.model.VmaxAdvisorResponse
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger

class AdSpotStatusRequestAdvisor : VmaxAdRequestAdvisor {
    override fun isRequestAllowed(tagId: String, requestAttributes: List<VmaxRequestAttribute>): VmaxAdvisorResponse {
        // The !! throws NullPointerException if the manager instance is null.
        val adSpotStatus = VmaxAdSpotManager.getInstance()!!.getAdSpotStatus(tagId)
        VmaxLogger.showDebugLog("AdSpotStatus :: $adSpotStatus | tagid: $tagId")
        // NOT_AVAILABLE yields error 1026 and INACTIVE yields 1025. Any other status value falls
        // through to an allowed response with no error.
        if (adSpotStatus == AdSpotStatus.NOT_AVAILABLE || adSpotStatus == AdSpotStatus.INACTIVE) {
            return if (adSpotStatus == AdSpotStatus.NOT_AVAILABLE) {
                VmaxAdvisorResponse(
                        false,
                        VmaxCoreError(1026)
                )
            } else VmaxAdvisorResponse(false, VmaxCoreError(1025))
        }
        return VmaxAdvisorResponse(true, null)
    }

    override fun onResponseReceived(tagId: String, reqAttributes: List<VmaxRequestAttribute>, response: ResponseBid) {
        //Do nothing as no action is required here
    }

    override fun onResponseConsumed(tagId: String) {
        //Do nothing as no action is required here
    }

    override fun onRequestFailed(tagId: String, reqAttributes: List<VmaxRequestAttribute>) {
        //Do nothing as no action is required here
    }

}
