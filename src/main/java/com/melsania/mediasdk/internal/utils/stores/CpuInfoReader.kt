/*
 * Reads /proc/cpuinfo line by line and returns every "CPU part" value, one entry per matching
 * line, so repeated values are kept. I/O and permission failures are logged, and whatever was
 * collected so far is returned, possibly an empty list.
 */
package com.melsania.mediasdk.internal.utils.stores

import com.norbelor.media.internal.obf.logging.Logger
import java.io.File
import java.io.IOException

private const val TAG = "DeviceInfoPreferences"

// Collects every "CPU part" value listed in /proc/cpuinfo
internal fun readCpuInfoFromFile(): ArrayList<String> {
    val socId: ArrayList<String> = ArrayList()
    val file = File("/proc/cpuinfo")

    try {
        file.forEachLine {
            // Only the text between the first and second colon is kept as the value.
            val data = it.split(":")
            if (data.size > 1) {
                val key = data[0].trim { it <= ' ' }
                if (key.equals("CPU part", ignoreCase = true)) {
                    socId.add(data[1].trim { it <= ' ' })
                }
            }
        }
    } catch (e: IOException) {
        Logger.log(TAG, "Failed to read CPU info from /proc/cpuinfo: ${e.message}")
    } catch (e: SecurityException) {
        Logger.log(TAG, "Permission denied reading /proc/cpuinfo: ${e.message}")
    }

    return socId
}
