package com.norbelor.media.internal.obf.model

/** A string-store answer ([com.norbelor.media.internal.obf.response.StringStoreResponse]). */
typealias StringStoreResult = com.norbelor.media.internal.obf.response.StringStoreResponse
