/*
 * Builds an ad request for a batch of ad spaces, sends it, and reports the result to a
 * VmaxRequestListener on the main thread. processAdRequest checks signatures first. It then gives
 * each space a merged attribute list, lets request advisors drop spaces, validates what remains,
 * refreshes the geo and user profile services, and passes the request body to makeAdRequest.
 * makeAdRequest runs the network call on a shared thread pool and gives the response to
 * VmaxAdspotFactory, with this client as its listener. The factory answers through
 * onAdSpotsReceived or onFailure, and every outcome is posted to the main looper before the
 * listener is called. The attribute map and space list are instance state that the worker thread
 * reads, so processAdRequest must fill them before makeAdRequest is called.
 */
package com.dorvero.ng.request

import android.os.Handler
import android.os.Looper
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.internal.VmaxAdSpot
import com.dorvero.ng.internal.VmaxAdspotFactory
import com.dorvero.ng.internal.geodetection.VmaxGeoDetectionService
import com.dorvero.ng.internal.userprofile.VmaxUserProfileService
import com.dorvero.ng.kotlin.io.swagger.client.apis.DefaultApi
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ClientException
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ServerException
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestBody
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors

class VmaxSwaggerClient : VmaxRequestClient, VmaxAdSpot.VmaxAdspotListener {
    /**
     * Maps each tag id to that space's own attributes followed by the common attributes. Entries
     * for rejected spaces are removed, and the map is handed to the adspot factory and to
     * onProcessSuccess.
     */
    private var adspaceAllAttributeMap: MutableMap<String, List<VmaxRequestAttribute>>? = HashMap()
    private var vmaxRequestListener: VmaxRequestListener? = null
    private var commonRequestAttributes: List<VmaxRequestAttribute>? = null
    /**
     * Spaces that will be requested; each call appends to this list rather than replacing it.
     */
    private var requestAdSpaceList: MutableList<VmaxAdSpace> = ArrayList()

    override fun processAdRequest(
        vmaxAdSpaceList: MutableList<VmaxAdSpace>,
        vmaxRequestListener: VmaxRequestListener?
    ) {
        requestAdSpaceList.addAll(vmaxAdSpaceList)
        this.vmaxRequestListener = vmaxRequestListener
        val requestProcessor =
            VmaxRequestProcessor()
        //Checking whether ads signature is registered or not
        if (!requestProcessor.checkIfSignaturesRegistered()) {
            VmaxLogger.showDebugLog("VmaxAd Signature is not registered")
            // When signatures are missing, the only outcome is one 1020 failure to the listener;
            // no space gets onLoadFailure.
            val vmaxErrorObj: VmaxError = VmaxCoreError(1020)
            vmaxRequestListener?.onProcessFailure(vmaxErrorObj)
            return
        }
        // Read once per call and appended to every space's list, so each tag's list ends with the
        // same common attributes.
        commonRequestAttributes = requestProcessor.commonRequestAttributes

        //Check VmaxRequestAdvisor
        val adSpacesToRemove: MutableList<VmaxAdSpace> = ArrayList()
        val removedSpaceTagIds: MutableList<String> = ArrayList()
        for (adSpace in requestAdSpaceList) {
            val list: MutableList<VmaxRequestAttribute> = ArrayList()
            list.addAll(adSpace.vmaxRequestAttributes)
            list.addAll(commonRequestAttributes as ArrayList<VmaxRequestAttribute>)
            adspaceAllAttributeMap!![adSpace.tagId] =
                list

            //Offloading check to advisors
            val vmaxRequestAdvisorManager = VmaxRequestAdvisorManager.getInstance()!!
            val adRequestAdvisors = vmaxRequestAdvisorManager.getAdvisorList(adSpace)
            if (adRequestAdvisors != null) {
                // Advisors are asked in turn until one rejects. A rejected space gets
                // onLoadFailure once and is added to both removal lists once.
                for (vmaxAdRequestAdvisor in adRequestAdvisors) {
                    val advisorResponse =
                        vmaxAdRequestAdvisor.isRequestAllowed(adSpace.tagId, list)
                    if (!advisorResponse.isRequestAllowed) {
                        adSpacesToRemove.add(adSpace)
                        removedSpaceTagIds.add(adSpace.tagId)
                        adSpace.onLoadFailure(adSpace.vmaxAd, advisorResponse.vmaxCoreError)
                        break
                    }
                }
            }
        }
        // Rejected spaces are removed only after the loop, because removing from
        // requestAdSpaceList while iterating it would throw ConcurrentModificationException. The
        // caller's list is trimmed too, so afterwards it holds only the spaces that are requested.
        requestAdSpaceList.removeAll(adSpacesToRemove)
        vmaxAdSpaceList.removeAll(adSpacesToRemove)
        for (tag in removedSpaceTagIds) {
            adspaceAllAttributeMap!!.remove(tag)
        }
        // If every space was rejected, no request is made and the listener gets no callback; each
        // space has already had onLoadFailure.
        if (!requestAdSpaceList.isEmpty()) {
            requestProcessor.setVmaxAdSpaceList(requestAdSpaceList)
            val isRequestAllowedResponse =
                requestProcessor.validateRequestParams()
            val isRequestAllowed = isRequestAllowedResponse.first
            val errorMessage = isRequestAllowedResponse.second
            VmaxLogger.showDebugLog("isRequestAllowed :: $isRequestAllowed")
            // validateRequestParams returns an (allowed, message) pair. The !! throws if the flag
            // is null, and false sends a 1008 failure that carries the message.
            if (isRequestAllowed!!) {
                val vmaxGeoDetectionService = VmaxGeoDetectionService.getInstance()!!
                // Both services are refreshed before requestBody is read on the makeAdRequest
                // line.
                vmaxGeoDetectionService.updateGeoService()
                val vmaxUserProfileService = VmaxUserProfileService.getInstance()!!
                vmaxUserProfileService.updateUserProfileService()
                makeAdRequest(requestProcessor.requestBody)
            } else {
                vmaxRequestListener?.onProcessFailure(VmaxCoreError(1008, errorMessage))
            }
        } else {
            VmaxLogger.showErrorLog("No AdSpace left to make ad request")
        }
    }

    /**
     * The network call runs off the main thread. Any exception from it is turned into a listener
     * failure. Results come back through onAdSpotsReceived or onFailure.
     */
    private fun makeAdRequest(requestBody: RequestBody) {
        executorService.execute {
            try {
                val api = DefaultApi()
                VmaxLogger.showDebugLog("Making ad request : allegroads")
                val response = api.adspotQueryPost(requestBody)
                VmaxLogger.showDebugLog("Response : $response")
                val vmaxAdspotFactory =
                    VmaxAdspotFactory(this)
                // Runs on the worker thread and reads the same map and list that processAdRequest
                // filled.
                vmaxAdspotFactory.set(this.adspaceAllAttributeMap, requestAdSpaceList)
                vmaxAdspotFactory.getAdspots(response)
            } catch (e: ClientException) {
                // Exceptions are caught on the pool thread, but listener calls are always posted
                // to the main looper.
                Handler(Looper.getMainLooper()).post { notifyClientException(this, e) }
            } catch (e: ServerException) {
                Handler(Looper.getMainLooper()).post { notifyServerException(e, this) }
            } catch (e: Exception) {
                VmaxLogger.showErrorLog("Vmax Request exception " + e.message)
                // The fallback text covers exceptions whose message is null.
                val vmaxRequestError = VmaxCoreError(1005, e.message ?: "Vmax Request exception")
                Handler(Looper.getMainLooper()).post { notifyRequestFailure(this, vmaxRequestError) }
            }
        }
    }

    /**
     * The factory calls this from the pool thread, so delivery is re-posted to the main thread.
     */
    override fun onAdSpotsReceived(vmaxAdSpots: List<VmaxAdSpot>) {
        Handler(Looper.getMainLooper()).post { notifyAdSpotsReceived(this, vmaxAdSpots) }
    }

    override fun onFailure(errorObj: VmaxError) {
        Handler(Looper.getMainLooper()).post { notifyRequestFailure(this, errorObj) }
    }

    companion object {
        /**
         * Shared by every client instance, so at most ten requests run at once and any further
         * ones wait in the pool's queue.
         */
        private val executorService = Executors.newFixedThreadPool(10)
        private fun notifyAdSpotsReceived(
            vmaxSwaggerClient: VmaxSwaggerClient,
            vmaxAdSpots: List<VmaxAdSpot>
        ) {
            // The !! throws if the listener is null; the failure paths use ?. instead.
            vmaxSwaggerClient.vmaxRequestListener!!.onProcessSuccess(
                vmaxAdSpots,
                vmaxSwaggerClient.adspaceAllAttributeMap
            )
        }

        private fun notifyRequestFailure(vmaxSwaggerClient: VmaxSwaggerClient, errorObj: VmaxError) {
            vmaxSwaggerClient.vmaxRequestListener?.onProcessFailure(errorObj)
        }

        /**
         * Client and server exceptions both become a 1005 error that carries the exception message
         * or a fixed fallback text.
         */
        private fun notifyClientException(
            vmaxSwaggerClient: VmaxSwaggerClient,
            e: ClientException
        ) {
            VmaxLogger.showErrorLog("Vmax Client Exception")
            if (vmaxSwaggerClient.vmaxRequestListener != null) {
                val errorMessage =
                    e.message ?: "Vmax Request Client exception"
                val vmaxClientException = VmaxCoreError(1005, errorMessage)
                vmaxSwaggerClient.vmaxRequestListener?.onProcessFailure(vmaxClientException)
            }
        }

        private fun notifyServerException(
            serverException: ServerException,
            vmaxSwaggerClient: VmaxSwaggerClient
        ) {
            VmaxLogger.showErrorLog("Vmax Server Exception " + serverException.message)
            if (vmaxSwaggerClient.vmaxRequestListener != null) {
                val errorMessage =
                    serverException.message ?: "Vmax Request Server exception"
                val vmaxServerException = VmaxCoreError(1005, errorMessage)
                vmaxSwaggerClient.vmaxRequestListener?.onProcessFailure(vmaxServerException)
            }
        }

    }
}
