/*
 * Returns the current epoch milliseconds. It starts from System.currentTimeMillis and, on API 26
 * and later, replaces it with the current LocalDateTime converted through the system default zone.
 * Any exception in that conversion is logged and the first value is kept.
 */
package com.melsania.bifrostlib.utils

import android.os.Build

import androidx.annotation.RequiresApi

import java.time.LocalDateTime
import java.time.ZoneId

fun getCurrentTimeStamp(): Long {
    var timeStamp = System.currentTimeMillis()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        runCatching {
            val currentTime = LocalDateTime.now()

            // A null conversion result leaves the earlier value in place.
            currentTime.toMillis()?.let {
                timeStamp = it
            }
        }.onFailure {
            log(
                cause(error = Error.DATE_TIME, throwable = it)
            )
        }
    }
    return timeStamp
}

@RequiresApi(Build.VERSION_CODES.O)
private fun LocalDateTime.toMillis(id: ZoneId = ZoneId.systemDefault()): Long? =
    this.atZone(id)?.toInstant()?.toEpochMilli()
