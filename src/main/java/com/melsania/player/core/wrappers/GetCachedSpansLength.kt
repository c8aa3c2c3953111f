/*
 * Stateless selector that gives a CacheSpan's length as a boxed Comparable, in the form that
 * compareBy takes.
 */
package com.melsania.player.core.wrappers

import androidx.media3.datasource.cache.CacheSpan

internal object GetCachedSpansLength : (CacheSpan) -> Comparable<*>? {
    override fun invoke(span: CacheSpan): Comparable<*>? {
        return span.length
    }
}
