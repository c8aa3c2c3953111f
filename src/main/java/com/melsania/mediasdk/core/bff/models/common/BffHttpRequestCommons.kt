/*
 * Describes an HTTP request: its url, method, headers, optional byte body and a flag for attaching
 * default headers.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.google.protobuf.ByteString

data class BffHttpRequestCommons(
    val url: String,
    val requestType: BffHttpRequestType,
    val headers: List<BffHttpHeader>,
    val body: ByteString?,
    val attachDefaultHeaders: Boolean,
)
