package com.melsania.media3.player.core.exo.cronet

import org.chromium.net.CronetEngine

/** The Cronet engine of the Media3 stack's data sources; without one they use the fallback factory. */
class CronetEngineWrapper(val cronetEngine: CronetEngine?)
