package com.norbelor.media.internal.obf.config

/** What PlayerModule.providesPlayer needs to know of the content to choose the Media3 stack. */
data class Media3Arguments(
    val canPlayMedia3ForThisPlan: Boolean,
    val isLive: Boolean,
)
