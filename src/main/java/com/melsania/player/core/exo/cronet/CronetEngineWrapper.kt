package com.melsania.player.core.exo.cronet

import org.chromium.net.CronetEngine

/** The Cronet engine of the player's data sources; without one they use the fallback factory. */
class CronetEngineWrapper(
    @JvmField val cronetEngine: CronetEngine?,
)
