package com.norbelor.media.internal.obf.model

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One logged line; its text is what the file log writes, stamped with the time it was made. */
class LogMessage(val priority: Int, val tag: String, val message: String, val throwable: Throwable?) {
    private val time = System.currentTimeMillis()

    override fun toString(): String {
        val level = if (priority in Log.VERBOSE..Log.ASSERT) "VDIWEA"[priority - Log.VERBOSE] else '?'
        val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(time))
        val trace = throwable?.let { "\n" + Log.getStackTraceString(it) }.orEmpty()
        return "$stamp $level/$tag: $message$trace"
    }
}
