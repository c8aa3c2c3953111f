package com.norbelor.media.internal.obf.render

/** Told when the first video frame is rendered (CoreStateChangeListener.addRenderListener). */
fun interface RenderListener {
    fun invoke()
}
