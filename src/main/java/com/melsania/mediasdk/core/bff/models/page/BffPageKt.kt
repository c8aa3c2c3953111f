/*
 * Maps a page proto to a BffPage, and only the watch template is supported.
 */
@file:JvmName("BffPageKt")

package com.melsania.mediasdk.core.bff.models.page

import com.google.protobuf.InvalidProtocolBufferException
import com.melsania.mediasdk.core.bff.models.context.emptyUiContext
import com.melsania.mediasdk.core.bff.models.error.UnsupportedPageException
import com.norbelor.media.internal.obf.page.PageProto

@Throws(InvalidProtocolBufferException::class, UnsupportedPageException::class)
fun PageProto.toBffPage(): BffPage {
    // The UI context is always empty here. Any template other than the watch type throws
    // UnsupportedPageException, which carries the proto.
    val uiContext = emptyUiContext()
    if (this.template == BffPageType.WATCH_PAGE.type) {
        return this.toBffWatchPage(uiContext)
    }
    throw UnsupportedPageException(this)
}
