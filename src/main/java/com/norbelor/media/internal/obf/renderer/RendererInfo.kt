package com.norbelor.media.internal.obf.renderer

/** The renderer that failed (ErrorListener.onRendererError): its name and index. */
data class RendererInfo(val name: String?, val index: Int)
