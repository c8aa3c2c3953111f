package com.norbelor.media.internal.obf.metadata

/** Where a timed metadata update came from (the container's metadata format). */
data class MetadataSource(val name: String)
