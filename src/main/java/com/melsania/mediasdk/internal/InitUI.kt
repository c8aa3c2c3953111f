package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.ui.UiStateCollector

/**
 * Collects the player state with a [UiStateCollector] bound to this player.
 * Never returns.
 */
internal suspend fun InternalPlayerImpl.initUI() {
    // Cancel the calling coroutine to stop collecting UI state.
    state.collect(UiStateCollector(this))
}
