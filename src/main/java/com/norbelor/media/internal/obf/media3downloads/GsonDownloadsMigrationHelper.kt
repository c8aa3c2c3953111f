package com.norbelor.media.internal.obf.media3downloads

import com.google.gson.Gson
import com.melsania.android.media3.downloads.DownloadsMigrationHelper
import com.norbelor.media.internal.obf.downloads.DownloadSnapshot
import com.norbelor.media.internal.obf.downloads.LegacyDownload
import com.norbelor.media.internal.obf.downloads.MigrationPlan
import com.norbelor.media.internal.obf.downloads.MigrationRequest

/**
 * The media3 downloads' migration helper. This build ships no earlier downloads library, so it
 * finds no legacy download and a plan carries the download id alone.
 */
class GsonDownloadsMigrationHelper(private val gson: Gson) : DownloadsMigrationHelper {
    override fun normalizeDownloadId(downloadId: String): String = downloadId.trim()

    override fun findLegacyDownload(downloadId: String): LegacyDownload? = null

    override fun buildMigrationPlan(download: DownloadSnapshot): MigrationPlan =
        MigrationPlan(normalizeDownloadId(download.downloadId))

    override fun applyMigrationPlan(plan: MigrationRequest) {
    }
}
