package com.norbelor.media.internal.obf.metadata

/** The ad markers of one timed metadata update. */
data class AdMimeTypeGroup(val types: List<AdMimeType>)
