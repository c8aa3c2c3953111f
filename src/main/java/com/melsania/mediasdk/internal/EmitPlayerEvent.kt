package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.player.PlayerEvent

/** Emits a player event to the internal event SharedFlow. */
internal suspend fun InternalPlayerImpl.emitPlayerEvent(event: PlayerEvent) {
    // emit may suspend while the SharedFlow buffer is full and subscribers lag.
    _eventFlow.emit(event)
}
