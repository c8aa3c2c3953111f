package com.norbelor.media.internal.obf.playerconfig

/** The Media3 stack's view of the DRM settings. */
class DrmConfig(val config: com.norbelor.media.internal.obf.config.DrmConfig)
