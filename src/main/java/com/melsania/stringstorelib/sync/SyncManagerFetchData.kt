/*
 * Wraps stringStoreRequest.fetch for one locale so that any thrown error is logged and replaced by
 * a StringStoreResponse built from two nulls. Callers such as sync then see a failure as an absent
 * response.
 */
package com.melsania.stringstorelib.sync

import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.response.StringStoreResponse

internal suspend fun SyncManager.fetchData(locale: String): StringStoreResponse {
    return try {
        stringStoreRequest.fetch(locale)
    } catch (t: Throwable) {
        Logger.error("String-Store", "error fetching data (locale = $locale), " +
            "message = ${t.message}")
        StringStoreResponse(null, null)
    }
}
