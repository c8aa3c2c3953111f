/*
 * Player settings categories; NONE covers any unmapped source value.
 */
package com.melsania.mediasdk.core.bff.models.feature.player

enum class BffPlayerSettingsType {
    NONE,
    VIDEO_QUALITY,
    AUDIO_LANGUAGE,
    SUBTITLE
}
