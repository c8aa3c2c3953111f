/*
 * Builds an extra migration request and passes it to the helper for the 2-to-10 migration.
 */
package com.melsania.android.downloads.db

import com.norbelor.media.internal.obf.migration.ExtraMigrationRequest

/**
 * Throws NullPointerException when uri is null.
 */
internal suspend fun Migration2to10.loadNewExtra(extra: String, uri: String?, licence: String) =
    helper.migrateExtra(ExtraMigrationRequest(extra, uri!!, licence))
