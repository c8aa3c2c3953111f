/*
 * Sends library logs to the shared Logger under LIB_TAG: exceptions as errors with their message,
 * or empty text when it is null, and other messages as debug text.
 */
package com.melsania.bifrostlib.utils

import com.norbelor.media.internal.obf.logging.Logger

fun log(exception: AnalyticsException) {
    Logger.error(LIB_TAG, exception.message.orDefault())
}

fun log(tag: String? = null, msg: String) {
    val tagMessage = tag?.let { "TAG: $it; " } ?: ""
    Logger.debug(LIB_TAG, "LOG [${tagMessage}MESSAGE: $msg]")
}
