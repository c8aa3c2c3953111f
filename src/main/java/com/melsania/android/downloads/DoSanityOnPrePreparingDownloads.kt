/*
 * Reconciles stored downloads in the preparing state for the current profile. It waits for tracker
 * initialization, then adds each download's elapsed preparing time and saves it. It then resends a
 * request for each download not marked local offline. Finally it optionally restarts downloads in
 * a fixed set of states and calls onCompleted.
 */
package com.melsania.android.downloads

import android.os.SystemClock
import com.melsania.android.downloads.db.DownloadItem

internal suspend fun DownloadTracker.doSanityOnPrePreparingDownloads(
    isForRestart: Boolean,
    onCompleted: (() -> Unit)?
) {
    DownloadTracker.awaitInitialization()
    val pendingStates = intArrayOf(
        DownloadItem.STATE_PREPARING
    )
    val pendingDownloads = database?.fetchDownloadsByState(pendingStates)
    // The manifest fetch queues are emptied before any request below is resent.
    manifestFetchQueues.clear()
    // If the database is null, this chain stays null and both loops are skipped, but onCompleted
    // still runs.
    val filteredByProfile = pendingDownloads?.filter {
        it.profileId == userProfileId()
    }

    // adds the time already spent preparing to downloads left in the preparing state
    filteredByProfile?.forEach {
        if (it.downloadState == DownloadItem.STATE_PREPARING) {
            // Example: updatedTime 5000 and elapsedRealtime 8000 adds 3000 ms to preparingMillis.
            it.preparingMillis += SystemClock.elapsedRealtime() - it.updatedTime
            database?.updateDownloadItem(it)
        }
    }
    filteredByProfile
        ?.filter { it ->
            !it.isLocalOffline
        }
        ?.forEach {
            val downloadRequest = download( useAvod = isOfflineAvodEnabled(),
                contentId = it.contentId)
            sendDownloadRequest(downloadRequest, offlineWatchWidget = it.offlineWatchWidget ?:
            "", analyticsContext = it.downloadAnalyticsUuid ?: "")
        }
    if (isForRestart) {
        restartDownloadsByState(listOf(16, 17, 18, 19, 21))
    }
    onCompleted?.invoke()
}
