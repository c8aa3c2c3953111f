/*
 * Computes an Int hash from a MediaCodec's name, profile, type, level and software-only flag, as a
 * function object evaluated on demand.
 */
package com.melsania.player.models.capabilities

import com.norbelor.media.internal.obf.callback.FailureCallback
import com.norbelor.media.internal.obf.hash.HashCombiner

internal class MediaCodecLazyHashCode2(private val receiver: MediaCodec) : () -> Int {

    // Each step folds the hash so far into the next field's contribution.
    override fun invoke(): Int {
        val nameHash = receiver.name.hashCode() + 31
        val profileHash = HashCombiner.combine(receiver.profile, nameHash * 31, nameHash)
        // Unlike the usual 31 * h + x, each step also multiplies by the previous hash, so a zero
        // profileHash makes typeHash, levelHash and softwareHash zero too; all Int arithmetic
        // wraps on overflow.
        val typeHash = (profileHash * 31 + receiver.type) * profileHash
        val levelHash = (typeHash * 31 + receiver.level) * typeHash
        val softwareHash = (levelHash * 31 + (if (receiver.isSoftwareOnly) 1 else 0)) * levelHash
        val first = FailureCallback.accumulate(softwareHash, 31, -1, softwareHash)
        val second = FailureCallback.accumulate(first, 31, -1, first)
        return (second * 31 - 1) * second
    }
}
