/*
 * Provides thin wrappers around Android Log that all write under one tag and filter by the log
 * level held on the JioAds instance. Error and info output is dropped only when the level is NONE.
 * Debug output appears only at DEBUG. Because logLongMessage routes through logDebug, it prints
 * nothing at any other level.
 */
package com.galsavik.jioads.util

import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds

class Logger {
    companion object {
        @JvmStatic
        fun logError(message: String?, throwable: Throwable?) {
            if (JioAds.instance.logLevel == JioAds.LogLevel.NONE) {
                return
            }
            Log.e("merc", message, throwable)
        }

        @JvmStatic
        fun logInfo(message: String?) {
            if (JioAds.instance.logLevel == JioAds.LogLevel.NONE) {
                return
            }
            Log.i("merc", message ?: "")
        }

        // Splits long messages into 4000-character chunks for logcat
        @JvmStatic
        fun logLongMessage(message: String?) {
            try {
                if (message != null) {
                    // For example, a 9,500-character message gives length 2 and remainder 1,500.
                    // That logs characters 0–3,999, then 4,000–7,999, and finally 8,000–9,499. An
                    // exact multiple of 4000 leaves no trailing chunk, and an empty message logs
                    // nothing.
                    val maxLength = 4000
                    val length = message.length / maxLength
                    val remainder = message.length % maxLength
                    for (i in 0 until length) {
                        val substring = message.substring(i * maxLength, maxLength * (i + 1))
                        logDebug("" + substring)
                    }
                    if (remainder > 0) {
                        val substring = message.substring(maxLength * length, message.length)
                        logDebug("" + substring)
                    }
                } else {
                    // A null message still emits one empty debug line.
                    logDebug("")
                }
            } catch (e: Exception) {
                // Failures while chunking are reported at error level instead of reaching the
                // caller.
                logErrorMessage(
                    "Error while printing long Response: " + Utility.printStacktrace(
                        e
                    )
                )
            }
        }

        @JvmStatic
        fun logDebug(message: String?) {
            // This checks for DEBUG itself rather than excluding NONE, so every other level
            // silences debug output.
            if (JioAds.instance.logLevel == JioAds.LogLevel.DEBUG) {
                Log.d("merc", message ?: "")
            }
        }

        @JvmStatic
        fun logErrorMessage(message: String?) {
            if (JioAds.instance.logLevel == JioAds.LogLevel.NONE) {
                return
            }
            Log.e("merc", message ?: "")
        }
    }
}
