package com.norbelor.media.internal.obf.config

/** The Media3 stack's view of the network sub-category that goes into error codes. */
class AdConfig(val type: String)
