/*
 * Five constants recording what led to a watch page, UNKNOWN included.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class WatchPageSource {
    UNKNOWN,
    BINGE_NEXT_EPISODE,
    LAST_VIDEO_PLAY_FINISHED,
    SETTING_MENU_NEXT_EPISODE,
    PAGE_RELOAD
}
