/*
 * Keep-annotated holder pairing an optional URL with optional protobuf bytes.
 */
package com.melsania.bifrostlib.api

import androidx.annotation.Keep
import com.google.protobuf.ByteString

@Keep
data class BffInstrumentationContext(val url: String?, val value: ByteString?)
