package com.norbelor.media.internal.obf.response

import com.melsania.stringstorelib.network.model.TranslationResponse

/** A string-store answer and its Last-Modified header; both are null when nothing changed. */
class StringStoreResponse(val response: TranslationResponse?, val lastModified: String?)
