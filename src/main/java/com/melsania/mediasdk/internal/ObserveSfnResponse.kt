package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.playback.SfnResponseCollector

/** Connects the SFN client and forwards its responses to the player. */
private suspend fun InternalPlayerImpl.observeSfnResponse() {
    // Connects before collecting; collect suspends until the stream ends.
    sfnClient?.connect()
    sfnClient?.responses()?.collect(
        SfnResponseCollector(this)
    )
}
