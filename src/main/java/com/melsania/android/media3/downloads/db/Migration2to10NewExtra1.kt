package com.melsania.android.media3.downloads.db

import com.norbelor.media.internal.obf.migration.MigrationRequest
import com.norbelor.media.internal.obf.migration.MigrationResult
import java.util.Objects

/**
 * Performs migration of the download request using the migration helper.
 * The uri must not be null.
 */
private class Migration2to10NewExtra1(
    private val context: ContextMigrationOne,
    private val extra: String,
    private val uri: String?,
    private val licence: String,
) {
    suspend fun execute(): MigrationResult {
        // A null uri throws NullPointerException here, before migrateDownload is called, so no
        // request reaches the helper.
        val migrationResult = context.migrationHelper.migrateDownload(MigrationRequest(extra, Objects.requireNonNull(uri), licence))
        return migrationResult
    }
}
