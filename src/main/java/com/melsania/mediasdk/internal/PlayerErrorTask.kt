package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.errors.AdErrorInfo

/** Hands a player error to the player's error handling. */
internal class PlayerErrorTask(
    private val player: InternalPlayerImpl,
    private val errorInfo: AdErrorInfo,
) {
    suspend operator fun invoke() {
        // Each invocation hands the same error to the player again.
        player.handlePlayerError(errorInfo)
    }
}
