/*
 * Holds a page id treated as a URI, from which content id and language are read out of its query
 * string.
 */
package com.melsania.mediasdk.core.bff

import android.net.Uri

data class WatchBffQueryParams(
    val pageId: String = "",
    val pageType: String = BffPageType.WATCH_PAGE.type,
) {

    /**
     * Reparsed on each access; for example pageId "x?content_id=7" yields "7", and a missing
     * parameter yields null.
     */
    val contentId: String?
        get() = Uri.parse(pageId).getQueryParameter(WatchPageBffQueryConstants.CONTENT_ID)

    val language: String?
        get() = Uri.parse(pageId).getQueryParameter(WatchPageBffQueryConstants.KEY_QUERY_LANGUAGE)
}
