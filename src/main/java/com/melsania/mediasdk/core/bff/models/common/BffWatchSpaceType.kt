/*
 * Enumerates the watch space types that BffWatchParams.refreshSpace can list.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class BffWatchSpaceType {
    UNKNOWN,
    PLAYER,
    WATCH_OVERLAY,
    ADAPTIVE_TRAY,
    ADAPTIVE_TAB_CONTAINER
}
