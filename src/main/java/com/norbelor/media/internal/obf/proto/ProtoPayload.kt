package com.norbelor.media.internal.obf.proto

/** The analytics server's answer ([com.norbelor.media.internal.obf.response.BifrostResponse]). */
typealias ProtoPayload = com.norbelor.media.internal.obf.response.BifrostResponse
