package com.melsania.android.media3.downloads.db

import com.norbelor.media.internal.obf.migration.MigrationRequest
import com.norbelor.media.internal.obf.migration.MigrationResult
import java.util.Objects

/**
 * Performs migration of the download request using the migration helper.
 * Neither extra nor uri may be null.
 */
private class Migration2to6NewExtra1(
    private val context: ContextMigrationTwo,
    private val extra: String?,
    private val uri: String?,
    private val licence: String,
) {
    suspend fun execute(): MigrationResult {
        // Extra is checked before uri. A null in either throws NullPointerException before the
        // helper is called.
        val migrationResult = context.migrationHelper.migrateDownload(MigrationRequest(Objects.requireNonNull(extra), Objects.requireNonNull(uri), licence))
        return migrationResult
    }
}
