/*
 * Query parameter names for the watch page, plus short code values that the context parameter can
 * take.
 */
package com.melsania.mediasdk.core.bff

object WatchPageBffQueryConstants {
    /**
     * WatchBffQueryParams reads these two keys from the query string of pageId.
     */
    const val KEY_QUERY_LANGUAGE = "lang"
    const val CONTENT_ID = "content_id"

    //Context Param
    const val KEY_QUERY_CONTEXT = "context"
    const val VALUE_QUERY_CONTEXT_MANUAL_RETRY_BEFORE = "mrb"
    const val VALUE_QUERY_CONTEXT_MANUAL_RETRY_AFTER = "mra"
    const val VALUE_QUERY_CONTEXT_AUTOMATIC_RETRY = "ar"
    const val VALUE_QUERY_CONTEXT_LANGUAGE_SWITCH = "ls"
    const val VALUE_QUERY_CONTEXT_CHECK_PURCHASE = "cp"
}
