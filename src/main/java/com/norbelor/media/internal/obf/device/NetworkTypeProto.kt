package com.norbelor.media.internal.obf.device

/** The network type of an event ([com.norbelor.media.internal.obf.event.EventNetworkType]). */
typealias NetworkTypeProto = com.norbelor.media.internal.obf.event.EventNetworkType
