/*
 * Carries the inputs of one ad request as read-only, all-nullable constructor properties, plus
 * mutable properties declared in the class body. Because those body properties sit outside the
 * primary constructor, the generated equals, hashCode, toString and copy ignore them.
 */
package com.galsavik.jioads.network

import android.content.Context
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.Constants

data class AdRequestModel (

    val context: Context?,
    val adspotId: String?,
    val predefinedMetadata: HashMap<String, String>?,
    val removeMetaKeys: Array<String>?,
    val prevOrientation: JioAdView.ORIENTATION_TYPE?,
    val isRefreshRequest: Boolean?,
    val packageName: String?,
    val mMetaData: Map<String, String>?,
    val advId: String?,
    val subscriberId: String?,
    val requestTimeOut: Int?,
    val localStore: String?,
    val shouldUseVolley: Boolean?,
    val adType: JioAdView.AD_TYPE?,
    val dynamicSizes: List<Constants.DynamicDisplaySize>?,
    val adCount: Int?,
    val adMaxDuration: Int?,
    val adMinDuration: Int?,
    val isSetAsSystemApp: Boolean?,
    val customAdSize: String?
) {
    /**
     * Readable from anywhere but assignable only inside this class, so it starts and stays null
     * unless this class sets it.
     */
    var cacheTimestamp: Long? = null
        private set
    /**
     * Unlike its neighbours this is non-null and starts at zero.
     */
    var elapsedTime: Long = 0
    var encryptedKey: String? = null
    var signature: String? = null
    var resolvedUrl: String? = null
    var vastTag: String? = null
    var statusCode: Int? = null
}
