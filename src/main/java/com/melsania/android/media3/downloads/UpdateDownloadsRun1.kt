/*
 * Reads the shared FailureCallback state and then throws a NullPointerException, so a caller never
 * gets a return value.
 */
package com.melsania.android.media3.downloads

import com.melsania.android.media3.downloads.db.DownloadItem
import com.norbelor.media.internal.obf.expiry.ExpiredReason
import com.norbelor.media.internal.obf.callback.FailureCallback

internal suspend fun updateDownloadsRun(callback: FailureCallback, expiredItem: DownloadItem, expiredReason: ExpiredReason): Any? {
    val state = FailureCallback.state
    throw NullPointerException()
}
