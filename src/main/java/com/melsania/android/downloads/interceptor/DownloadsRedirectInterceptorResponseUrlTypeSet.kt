package com.melsania.android.downloads.interceptor

import com.norbelor.media.internal.obf.interceptor.DownloadsRedirectInterceptor
import kotlinx.coroutines.CoroutineScope

/**
 * Block resolving the set of response URL types of the interceptor; it always fails with a
 * [NullPointerException].
 */
internal fun DownloadsRedirectInterceptor.responseUrlTypeSet(): suspend CoroutineScope.() -> Set<String> = {
    throw NullPointerException()
}
