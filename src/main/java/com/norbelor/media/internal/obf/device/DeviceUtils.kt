package com.norbelor.media.internal.obf.device

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/** Facts about the device. */
object DeviceUtils {
    fun isTv(context: Context): Boolean =
        (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION
}
