/*
 * Fetches translations for a locale on the IO dispatcher. The cached entries for that locale are
 * replaced on Main, and then the response's lastModified is saved for it. A missing response or
 * data, empty data, or a null first entry ends the sync without touching the cache or the store.
 */
package com.melsania.stringstorelib.sync

import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.response.StringStoreResponse
import com.norbelor.media.internal.obf.storage.LastModifiedStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyncManager.sync(locale: String) {
    val stringStoreResponse: StringStoreResponse = withContext(Dispatchers.IO) {
        fetchData(locale)
    }
    val data = stringStoreResponse.response?.data ?: return
    if (data.isNotEmpty()) {
        // Only the translations under the first key of the response are cached.
        val translations = data[data.keys.first()] ?: return
        withContext(Dispatchers.Main) {
            cache.replaceAll(translations, locale)
        }
        Logger.debug("String-Store", "last modified (locale = $locale) = " +
            stringStoreResponse.lastModified
        )
        // This runs only after the cache replace on Main has finished.
        LastModifiedStore.save(stringStoreResponse.lastModified, locale)
    }
}
