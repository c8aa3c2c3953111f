/*
 * Supplies a function returning Int whose invocation always throws NullPointerException instead of
 * returning a value.
 */
package com.melsania.media3.player.models.capabilities

import com.norbelor.media.internal.obf.query.UpdateFloatQuery

internal class MediaCodecLazyHashCode2(
    private val query : UpdateFloatQuery
) : () -> Int {
    override fun invoke(): Int {
        throw NullPointerException()
    }
}
