/*
 * Formats errors under the "Config" tag; for example, logError("Net", "x") logs "ERROR [TAG: Net;
 * MESSAGE: x]".
 */
package com.melsania.configlib.impl.utils

import com.melsania.configlib.impl.utils.Logger

internal fun logError(tag: String?, message: String) {
    Logger.log("Config", "ERROR [${
        if (!tag.isNullOrEmpty()) "TAG: $tag; " else ""
    }MESSAGE: $message]")
}

internal typealias Logger = com.norbelor.media.internal.obf.logging.Logger
