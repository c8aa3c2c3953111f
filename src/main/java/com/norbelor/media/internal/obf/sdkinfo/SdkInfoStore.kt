package com.norbelor.media.internal.obf.sdkinfo

import android.content.Context
import java.util.UUID

/** What the SDK keeps about itself on the device: the device id it sends with each request. */
class SdkInfoStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("media_sdk_info", Context.MODE_PRIVATE)

    /** This installation's device id, made on first use and kept from then on. */
    suspend fun deviceId(): String {
        prefs.getString(KEY_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }

    private companion object {
        const val KEY_DEVICE_ID = "device_id"
    }
}
