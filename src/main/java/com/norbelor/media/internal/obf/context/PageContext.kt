package com.norbelor.media.internal.obf.context

import com.google.protobuf.ByteString

/** A page's instrumentation context: its URL and value. */
data class PageContext(val url: String?, val value: ByteString?)
