/*
 * Holds styled text as an ordered list of segments and builds it from a ProtoText, converting each
 * segment in order.
 */
package com.melsania.mediasdk.core.bff.models.feature.text

import com.melsania.mediasdk.core.bff.models.common.BffCallbackResult
import com.norbelor.media.internal.obf.text.ProtoText

data class BffText(
    val segments: List<BffTextSegment>,
) : BffCallbackResult

internal fun ProtoText.toBffText() =
    BffText(segments = segmentsList.mapNotNull { it.toBffTextSegment() })
