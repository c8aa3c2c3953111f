package com.norbelor.media.internal.obf.lpd

import android.app.ActivityManager
import android.content.Context

/** Tells low-performance devices (LPD), on which the player UI skips its animations. */
object LpdUtils {
    fun isLpd(context: Context): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice == true
}
