/*
 * Wraps the id in a one-element set and suspends on DeleteDownloadsByIds(...).execute() with the
 * given context.
 */
package com.melsania.android.downloads.db

import android.content.Context
import com.melsania.android.downloads.DeleteDownloadsByIds

suspend fun migrateExtra3(
    id: String,
    context: Context
) {
    DeleteDownloadsByIds(setOf(id), context).let {
        it.execute()
    }
}
