/*
 * Keeps the geo detection response in memory as raw JSON and fetches it again when it is stale.
 * updateGeoService() starts a fetch when the cached text is missing or empty, parses to null, or
 * has an expiry earlier than the current time. fetchGeoInfo() builds the account-specific URL and
 * signs the request with an HMAC header when a dgs key is set. It stores a successful response
 * only if that response parses as GeoData. getGeo() parses the cache again on each call.
 */
package com.dorvero.ng.internal.geodetection

import com.google.gson.Gson
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxCoreException
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.network.VmaxHttpClientController
import com.dorvero.ng.network.VmaxHttpClientModel
import com.dorvero.ng.utilities.Constant
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger

import java.util.HashMap

class VmaxGeoDetectionService private constructor() {

	private var geoResponseData: String? = null

	companion object {

		private const val GEO_PREFS = "Geo_Prefs"
		private var singletonInstance: VmaxGeoDetectionService? = null

		@Synchronized
		@JvmStatic
		fun getInstance(): VmaxGeoDetectionService? {
			if (singletonInstance == null) singletonInstance = VmaxGeoDetectionService()
			return singletonInstance
		}
	}

	private fun fetchGeoInfo() {
		VmaxLogger.showDebugLog("GeoDetection service : Fetching data")

		val vmaxManager = VmaxManager.getInstance()!!

		val accountKey: String = vmaxManager.accountKey!!

		val geoUrl = Constant.VmaxUrlConstant.GEO_DETECTION_URL.replace("{account-key}", accountKey)

		VmaxLogger.showDebugLog("GeoDetection service : Url - $geoUrl")

		val requestHeaders = HashMap<String, String>()

		// The X-AUTH header is added only when a dgs secret key is set; the HMAC is computed over
		// the account key.
		if(vmaxManager.dgsSecretKey != null) {
			val hash: String = Utility.calculateHMAC(
				vmaxManager.accountKey!!.toString(),
				vmaxManager.dgsSecretKey!!
			)!!

			requestHeaders["X-AUTH"] = hash
		}


		val httpClientModel = VmaxHttpClientModel(
			requestUrl = geoUrl,
			httpMethod = VmaxHttpMethod.GET,
			messageBody = null,
			requestHeaders = requestHeaders
		);

		val httpClientController = VmaxHttpClientController(
			vmaxHttpClientModel = httpClientModel,
			listener = object : VmaxHttpClientStatusListener {
				override fun onSuccess(response: String?, responseHeaders: HashMap<String, String>?) {
					VmaxLogger.showDebugLog("GeoDetection service : response received $response")
					// check for valid json and store geo info in it
					if (isValidJson(response!!)) storeGeoResponse(response)
					else VmaxLogger.showDebugLog("GeoDetection service : invalid response received")
				}

				override fun onFailure(vmaxError: VmaxError?) {
					VmaxLogger.showDebugLog("GeoDetection service : failed to fetch data")
				}

			})

		// network call
		try {
			// request() errors and onFailure are only logged, so the cache keeps whatever response
			// it held before.
			httpClientController.request()
		} catch (e: VmaxCoreException) {
			VmaxLogger.showDebugLog("GeoDetection service : network failed to fetch data")
		}
	}

	private fun isValidJson(jsonResponse: String): Boolean {
		return try {
			val gson = Gson()
			// Only a parse exception makes the response invalid; no field values are checked.
			gson.fromJson(jsonResponse, GeoData::class.java)
			true
		} catch (e: Exception) {
			false
		}
	}

	private fun storeGeoResponse(response: String?) {
		if (response != null) {
			VmaxLogger.showDebugLog("GeoDetection service : storing data")
			geoResponseData = response
		}
	}

	fun getGeo(): Geo? {
		// Returns null until a response is stored; the JSON is parsed again on every call instead
		// of being kept as an object.
		if(geoResponseData == null) return null
		if(geoResponseData!!.isEmpty()) return null
		val gson = Gson()
		return gson.fromJson(geoResponseData, GeoData::class.java)?.geo
	}

	fun release() {
		VmaxLogger.showDebugLog("VmaxGeoDetectionService :: release()")
	}

	fun updateGeoService() {
		try {
			if(geoResponseData != null) {
				if (!geoResponseData!!.isEmpty()) {

					VmaxLogger.showDebugLog("GeoData :: $geoResponseData")

					val gson = Gson()
					val geoData: GeoData? = gson.fromJson(geoResponseData, GeoData::class.java)
					// A null parse triggers a fetch.
					if (geoData == null) {
						fetchGeoInfo()
						return
					}

					val expiry: Long = geoData.expiry
					val currentTime = System.currentTimeMillis()

					VmaxLogger.showDebugLog("expiry is $expiry and currentTime is $currentTime")

					// Example: an expiry of 1000 with a current time of 2000 is expired and falls
					// through to a fetch, while an expiry equal to the current time still counts
					// as fresh.
					if (expiry < currentTime){
						VmaxLogger.showDebugLog("GeoDetection service : Data is expired!")
					} else {
						VmaxLogger.showDebugLog("GeoDetection service : Data is not expired!")
						return
					}
				}
			}

			fetchGeoInfo()
		} catch (exception: Exception) {
			VmaxLogger.showErrorLog("Error in Geo Detection service")
		}
	}
}
