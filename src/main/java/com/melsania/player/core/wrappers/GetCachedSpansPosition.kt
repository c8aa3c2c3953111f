/*
 * Stateless selector that gives a CacheSpan's position as a boxed Comparable, in the form that
 * compareBy takes.
 */
package com.melsania.player.core.wrappers

import androidx.media3.datasource.cache.CacheSpan

internal object GetCachedSpansPosition : (CacheSpan) -> Comparable<*>? {
    override fun invoke(span: CacheSpan): Comparable<*>? {
        return span.position
    }
}
