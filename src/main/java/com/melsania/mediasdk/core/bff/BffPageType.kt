/*
 * Pairs each page type with its string form; only WATCH_PAGE is defined.
 */
package com.melsania.mediasdk.core.bff

enum class BffPageType(val type: String) {
    WATCH_PAGE("WatchPage")
}
