/*
 * Hands migrationHelper.migrate a CompletionCallback built from extra, uri and licence, and
 * returns its FailureCallback result.
 */
package com.melsania.android.downloads.db

import com.melsania.android.downloads.DownloadsMigrationHelper
import com.norbelor.media.internal.obf.migration.CompletionCallback
import com.norbelor.media.internal.obf.migration.FailureCallback

suspend fun migrateExtraNewExtra1(
    extra: String?,
    uri: String?,
    licence: String?,
    migrationHelper: DownloadsMigrationHelper
): FailureCallback {
    // The !! assertions throw NullPointerException when extra or uri is null, while licence may
    // stay null.
    return CompletionCallback(extra!!, uri!!, licence).let {
        migrationHelper.migrate(it)
    }
}
