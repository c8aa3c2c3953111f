/*
 * Hands an extra string to the helper during the 13-to-14 migration.
 */
package com.melsania.android.downloads.db

internal suspend fun Migration13to14.transformExtra(extra: String) =
    helper.transformExtra(extra)
