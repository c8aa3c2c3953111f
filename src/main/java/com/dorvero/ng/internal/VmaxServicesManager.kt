/*
 * Reads the "services" entry of the SDK source configuration and applies it across the process.
 * initialize() parses it with Gson and accepts it only if the as_ section is present. It then puts
 * each service domain into the "{base-url}" placeholder of the matching URL constant and copies
 * the api keys onto the VmaxManager singleton. The VmaxSourceConfiguration and VmaxManager
 * instances must exist before the call, because both are dereferenced with !!.
 */
package com.dorvero.ng.internal

import com.google.gson.Gson
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.internal.sourceconfig.VmaxSourceConfiguration
import com.dorvero.ng.internal.sourceconfig.models.Services
import com.dorvero.ng.utilities.Constant
import com.dorvero.ng.utilities.VmaxLogger

class VmaxServicesManager private constructor() {

	private var services: Services? = null

	companion object {

		private var singletonInstance: VmaxServicesManager? = null

		@Synchronized
		@JvmStatic
		fun getInstance(): VmaxServicesManager? {
			if (singletonInstance == null) singletonInstance = VmaxServicesManager()
			return singletonInstance
		}
	}

	private fun isValidJson(servicesJsonString: String): Boolean {
		return try {
			val gson = Gson()
			val servicesModelTest: Services? = gson.fromJson(servicesJsonString, Services::class.java)

			// A parse exception and a missing as_ section both count as invalid; the ups and dgs
			// sections are optional.
			servicesModelTest?.as_ != null
		} catch (ex: Exception) {
			false
		}
	}

	fun initialize(): Boolean {
		val sourceConfig = VmaxSourceConfiguration.getInstance()!!
		val servicesStr = sourceConfig.getSdkConfig("services")
		if (isValidJson(servicesStr)) {
			VmaxLogger.showDebugLog("Service Manager :: setting data")
			val gson = Gson()
			services = gson.fromJson(servicesStr, Services::class.java)
			services!!.ups?.domain?.let { upsDomain ->
				Constant.VmaxUrlConstant.USER_PROFILE_URL =
					Constant.VmaxUrlConstant.USER_PROFILE_URL.replace("{base-url}", upsDomain)
			}

			services!!.dgs?.domain?.let { dgsDomain ->
				Constant.VmaxUrlConstant.GEO_DETECTION_URL =
					Constant.VmaxUrlConstant.GEO_DETECTION_URL.replace("{base-url}", dgsDomain)
			}

			// replace() changes the constant only while the placeholder is still there, so a
			// repeated call leaves URLs that are already resolved as they are.
			Constant.VmaxUrlConstant.ADSPOT_QUERY_URL = Constant.VmaxUrlConstant.ADSPOT_QUERY_URL.replace(
				"{base-url}",
				services!!.as_!!.domain
			)

			VmaxManager.getInstance()!!.asSecretKey = services!!.as_!!.apikey
			VmaxManager.getInstance()!!.upsSecretKey = services!!.ups?.apikey
			VmaxManager.getInstance()!!.dgsSecretKey = services!!.dgs?.apikey

			return true
		}

		return false
	}
}
