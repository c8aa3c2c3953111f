package com.norbelor.media.internal.obf.platform

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/** The platform the SDK runs on, as the backend names it. */
class PlatformInfo private constructor(val platform: String) {
    companion object {
        fun from(context: Context): PlatformInfo {
            val uiMode = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            val tv = uiMode?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
            return PlatformInfo(if (tv) "androidtv" else "android")
        }
    }
}
