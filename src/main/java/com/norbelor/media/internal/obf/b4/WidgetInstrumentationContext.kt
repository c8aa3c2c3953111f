package com.norbelor.media.internal.obf.b4

import com.google.protobuf.ByteString

/** A widget's instrumentation context: its URL and value. */
data class WidgetInstrumentationContext(val url: String?, val body: ByteString?)
