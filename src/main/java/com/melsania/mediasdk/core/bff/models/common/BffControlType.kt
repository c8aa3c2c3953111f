/*
 * Enum of thirteen control types covering mute, play/pause, orientation, screen lock and others.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class BffControlType {
    DEFAULT,
    MUTE,
    UN_MUTE,
    TOGGLE_MUTE_UNMUTE,
    TOGGLE_PLAY_PAUSE,
    LANDSCAPE,
    PORTRAIT,
    LOCK_SCREEN,
    UNLOCK_SCREEN,
    OPEN_SFN,
    PAUSE,
    RESUME,
    MATCH_HUB,
}
