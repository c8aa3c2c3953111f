package com.melsania.bifrostlib.utils

import com.norbelor.media.internal.obf.logging.Logger2

/**
 * A null message is logged as an empty string.
 */
fun log(exception: AnalyticsException) {
    Logger2.error(LIB_TAG, exception.message.orDefault())
}

fun log(tag: String? = null, msg: String) {
    val tagMessage = tag?.let { "TAG: $it; " } ?: ""
    Logger2.debug(LIB_TAG, "LOG [${tagMessage}MESSAGE: $msg]")
}
