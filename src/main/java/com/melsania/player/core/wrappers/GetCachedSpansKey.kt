/*
 * Stateless selector that maps a CacheSpan to its key as a nullable Comparable, for use with
 * compareBy.
 */
package com.melsania.player.core.wrappers

import androidx.media3.datasource.cache.CacheSpan

internal object GetCachedSpansKey : (CacheSpan) -> Comparable<*>? {
    override fun invoke(span: CacheSpan): Comparable<*>? {
        return span.key
    }
}
