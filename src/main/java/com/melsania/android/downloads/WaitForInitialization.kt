/*
 * Logs that initialization is pending, then suspends until DownloadTracker's initialization
 * completes, so the caller can continue with its request.
 */
package com.melsania.android.downloads

import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.request.DownloadRequest

internal suspend fun DownloadTracker.waitForInitialization(request: DownloadRequest) {
    Logger.log("DownloadTracker", "Initialization in progress, waiting...")
    DownloadTracker.awaitInitialization()
}
