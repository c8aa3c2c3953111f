package com.dorvero.ng.request.advisor

import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.model.VmaxAdvisorResponse
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger
import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps unconsumed responses per tagId in arrival order. It blocks a new request while the oldest
 * cached one was made with the same unique attributes.
 */
class CacheRequestAdvisor : VmaxAdRequestAdvisor {
    private var cachedAdspaceMap: MutableMap<String, ArrayList<CachedRequestResponse>>? = HashMap()

    /** This method will be called when ad response is consumed by the ad space.
     * This method should remove request attributes which are cached against tagId.
     *
     * @param tagId Vmax Tag Id for which the response was consumed
     */
    override fun onResponseConsumed(tagId: String) {
        VmaxLogger.showErrorLog("CacheRequestAdvisor : response consumed for tagId - $tagId")
        // Dropping the key along with its last entry keeps the rule that a present key always has
        // a non-empty list. isRequestAllowed depends on that when it reads index 0.
        if (cachedAdspaceMap!!.containsKey(tagId)) {
            if (cachedAdspaceMap!![tagId]!!.size > 1) {
                cachedAdspaceMap!![tagId]!!.removeAt(0)
            } else {
                cachedAdspaceMap!!.remove(tagId)
            }
        }
    }

    /**
     * This method will be called when ad response is received by the ad space.
     * This methiod should cache thr request attributes against tagId.
     * @param tagId             Vmax Tag Id for which the response was received
     * @param reqAttributes     Request attributes which was sent to server for ad request
     * @param response          Bid response received from the server
     */
    override fun onResponseReceived(tagId: String, reqAttributes: List<VmaxRequestAttribute>, response: ResponseBid) {
        VmaxLogger.showErrorLog("CacheRequestAdvisor : response cached for tagId - $tagId")
        // A new list is created only for an unseen tagId. Otherwise the response is appended, so
        // index 0 stays the oldest.
        var cachedRequestResponseList = ArrayList<CachedRequestResponse>()
        if (cachedAdspaceMap!!.containsKey(tagId)) {
            cachedRequestResponseList = cachedAdspaceMap!![tagId]!!
        }
        val cachedRequestResponse = CachedRequestResponse(response, reqAttributes)
        cachedRequestResponseList.add(cachedRequestResponse)
        cachedAdspaceMap!![tagId] = cachedRequestResponseList
    }

    /** Called before making ad request.
     * Interface implementation should return whether an ad request call should be made for tagId
     * based on current adSpace and those which are cached.
     *
     * @param tagId             Tag Id for which ad  request is going to make
     * @param adRequestAttributes Request Attributes which is going to be used to make ad request
     * @return true if ad request should be made for tagId. false otherwise
     */
    override fun isRequestAllowed(tagId: String, adRequestAttributes: List<VmaxRequestAttribute>): VmaxAdvisorResponse {
        try {
            if (cachedAdspaceMap != null) {
                if (cachedAdspaceMap!!.containsKey(tagId)) {
                    VmaxLogger.showDebugLog("Tag id $tagId is cached, checking attributes now")
                    // Only the oldest cached request is compared. Index 0 exists because of the
                    // non-empty-list rule kept by onResponseConsumed.
                    val cachedRequest = cachedAdspaceMap!![tagId]!![0]                                  //Oldest cached request
                    for (attribute in cachedRequest.requestAttributes) {                               //All attributes in cached request
                        // Only attributes marked shouldBeUnique take part. A unique cached
                        // attribute that is absent from the new request counts as matching.
                        // Example: cached key with value A and new value A means a match; new
                        // value B allows the request.
                        if (attribute.shouldBeUnique() == true) {
                            VmaxLogger.showDebugLog("Comparing attributes for " + attribute.key)
                            for (vmaxRequestAttribute in adRequestAttributes) {
                                val key = vmaxRequestAttribute.key
                                if (key == attribute.key) {
                                    val result = vmaxRequestAttribute.compare(attribute)
                                    if (!result) {
                                        VmaxLogger.showErrorLog("Request attribute value different for $key")
                                        return VmaxAdvisorResponse(true, null)
                                    }
                                }
                            }
                        }
                    }
                    VmaxLogger.showDebugLog("All attributes are matching. Hence removing adSpace from ad request")
                    //If code has reached till here, it means all attributes of current ad space matched with cached attributes
                    return VmaxAdvisorResponse(false, VmaxCoreError(1019))
                }
            } else {
                return VmaxAdvisorResponse(true, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            VmaxLogger.showErrorLog("Error in while comparing request attributes for CacheRequestAdvisor")
        }
        return VmaxAdvisorResponse(true, null)
    }

    override fun onRequestFailed(tagId: String, reqAttributes: List<VmaxRequestAttribute>) {
        //Since we are not doing any operation here
    }

    data class CachedRequestResponse(
        val response: ResponseBid,
        val requestAttributes: List<VmaxRequestAttribute>
    )
}
