package com.norbelor.media.internal.obf.playerconfig

/** The Media3 stack's view of the adaptive bitrate settings. */
class AbrConfig(val config: com.norbelor.media.internal.obf.config.AbrConfig)
