/*
 * Bundles a MigrateDownloads instance with one DownloadRecord, so the completed-download upgrade
 * can run later from a coroutine.
 */
package com.melsania.android.downloads

import com.norbelor.media.internal.obf.downloads.MigrateDownloads
import com.norbelor.media.internal.obf.records.DownloadRecord

internal class UpgradeCompletedDownloadsAction(
  private val migrateDownloads: MigrateDownloads,
  private val downloadRecord: DownloadRecord
) {
  // Coroutine body of MigrateDownloads.upgradeCompletedDownloads; it always fails
  suspend fun run() {
    throw NullPointerException()
  }
}
