package com.norbelor.media.internal.obf.overrides

import com.google.protobuf.ByteString

/** The instrumentation context that a tracked action overrides the referrer's with. */
data class InstrumentationContextOverride(val url: String?, val data: ByteString?)
