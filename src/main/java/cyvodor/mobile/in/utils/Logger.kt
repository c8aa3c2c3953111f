package cyvodor.mobile.`in`.utils

import android.util.Log

/**
 * The app's debug log: each message goes to the system log under its tag.
 */
object Logger {
    fun logWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
