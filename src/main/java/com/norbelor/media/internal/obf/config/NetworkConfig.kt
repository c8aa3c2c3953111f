package com.norbelor.media.internal.obf.config

/** The Media3 stack's view of the network settings. */
class NetworkConfig(val retryCount: Int)
