/*
 * Bundles an UpdateDownloads instance with one expired DownloadItem and its ExpiredReason, so the
 * update can run later from a coroutine.
 */
package com.melsania.android.downloads

import com.melsania.android.downloads.db.DownloadItem
import com.norbelor.media.internal.obf.downloads.UpdateDownloads
import com.norbelor.media.internal.obf.model.ExpiredReason

internal class UpdateDownloadsRunAction(
  private val updateDownloads: UpdateDownloads,
  private val expiredItem: DownloadItem,
  private val expiredReason: ExpiredReason
) {
  // Coroutine body of UpdateDownloads.run; it always fails
  suspend fun run() {
    throw NullPointerException()
  }
}
