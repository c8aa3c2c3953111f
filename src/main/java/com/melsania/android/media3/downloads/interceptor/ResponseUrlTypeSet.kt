package com.melsania.android.media3.downloads.interceptor

import com.norbelor.media.internal.obf.interceptor.IndexedLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the set of response URL types through [owner].
 */
suspend fun CoroutineScope.responseUrlTypeSet(owner: IndexedLambda): Set<String> {
    // The result is whatever owner returns, with no caching or filtering.
    return owner.fetchResponseUrlTypeSet()
}
