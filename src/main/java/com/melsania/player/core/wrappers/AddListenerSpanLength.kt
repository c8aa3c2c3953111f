/*
 * Stateless selector that returns a CacheSpan's length, boxed as a Comparable so it can be used
 * with compareBy.
 */
package com.melsania.player.core.wrappers

import androidx.media3.datasource.cache.CacheSpan

internal object AddListenerSpanLength : (CacheSpan) -> Comparable<*>? {
    override fun invoke(span: CacheSpan): Comparable<*>? {
        return span.length
    }
}
