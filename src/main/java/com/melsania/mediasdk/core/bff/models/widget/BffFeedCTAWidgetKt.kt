/*
 * Maps a feed CTA proto to a widget. Only the button case converts, through the button stack
 * mapping. Every other case is reported as unsupported, and its result is returned instead.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.error.UnsupportedDataException
import com.melsania.mediasdk.core.bff.models.error.logUnsupportedException
import com.norbelor.media.internal.obf.feed.CtaCase
import com.norbelor.media.internal.obf.feed.FeedCtaProto

fun FeedCtaProto.toBffFeedCTAWidget(): BffFeedCTAWidget? {
    return when (ctaCase) {
        CtaCase.BUTTON -> {
            button.toBffButtonStackWidget()
        }
        else -> {
            // The message names the unhandled case and the proto class, so the log shows what was
            // skipped.
            return logUnsupportedException(UnsupportedDataException("${ctaCase} is not supported in ${FeedCtaProto::class.simpleName}"))
        }
    }
}
