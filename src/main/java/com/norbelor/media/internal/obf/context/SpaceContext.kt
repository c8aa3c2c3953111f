package com.norbelor.media.internal.obf.context

import com.google.protobuf.ByteString

/** A space's instrumentation context: its URL and the page context value. */
data class SpaceContext(val url: String?, val pageContext: ByteString?)
