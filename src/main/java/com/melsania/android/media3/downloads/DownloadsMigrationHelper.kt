/*
 * Declares the steps for migrating legacy downloads: id normalization, lookup of a legacy record,
 * planning from a snapshot, and applying a request.
 */
package com.melsania.android.media3.downloads

import com.norbelor.media.internal.obf.downloads.DownloadSnapshot
import com.norbelor.media.internal.obf.downloads.LegacyDownload
import com.norbelor.media.internal.obf.downloads.MigrationPlan
import com.norbelor.media.internal.obf.downloads.MigrationRequest

interface DownloadsMigrationHelper {

    fun normalizeDownloadId(downloadId: String): String

    /**
     * The result is nullable, so callers must handle an absent legacy download.
     */
    fun findLegacyDownload(downloadId: String): LegacyDownload?

    fun buildMigrationPlan(download: DownloadSnapshot): MigrationPlan

    fun applyMigrationPlan(plan: MigrationRequest)
}
