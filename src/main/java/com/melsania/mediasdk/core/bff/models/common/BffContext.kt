/*
 * Immutable pairing of a URL string with a protobuf ByteString value.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.google.protobuf.ByteString
import javax.annotation.concurrent.Immutable

@Immutable
data class BffContext(
    val url: String,
    val value: ByteString,
)
