package com.norbelor.media.internal.obf.helper

import android.content.Context

/** Reads the device's own log buffers for a log report. */
interface SystemLogHelper {
    /** The text of the named logcat buffer ("main", "system", "crash") for this process. */
    fun loadLogBuffer(context: Context, buffer: String): String
}
