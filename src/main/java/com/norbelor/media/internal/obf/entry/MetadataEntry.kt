package com.norbelor.media.internal.obf.entry

/** One entry of a timed metadata update. */
data class MetadataEntry(val key: String, val value: String)
