/*
 * Enumerates four watch page open modes, three of them mentioning PIP.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class WatchPageOpenMode {
    ENTER_IN_APP_PIP,

    RESTORE_WATCH_FROM_PIP,

    PIP_INTERNAL_NAVIGATION,

    NORMAL,
}
