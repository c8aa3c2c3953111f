package com.norbelor.media.internal.obf.overrides

import com.google.protobuf.ByteString

/** The instrumentation context that a tracked action overrides the referrer's with. */
data class IndexedLambda(val url: String?, val data: ByteString?)
