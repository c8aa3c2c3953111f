/*
 * Page data that wraps a protobuf Any message as its body.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.google.protobuf.Any

data class BffPageDataBody(val body: Any) : BffPageData
