package com.norbelor.media.internal.obf.metadata

/** The MIME type of an ad marker in the stream's timed metadata. */
data class AdMimeType(val mimeType: String)
