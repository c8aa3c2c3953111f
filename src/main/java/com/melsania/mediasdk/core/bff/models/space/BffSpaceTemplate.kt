/*
 * Lists the template strings that toBffSpace recognises, each compared exactly with
 * SpaceProto.template; being listed does not mean being converted, since only PLAYER_SPACE is
 * converted there.
 */
package com.melsania.mediasdk.core.bff.models.space

/**
 * List of supported [SpaceProto.template]
 *
 * @property value as defined in [SpaceProto.template]
 */
public enum class BffSpaceTemplate(public val value: String) {
    TRAY_SPACE("TraySpace"),
    HEADER_SPACE("HeaderSpace"),
    VOICE_ASSISTANT_SPACE("VoiceAssistantSpace"),
    CONTENT_SPACE("ContentSpace"),
    ADAPTIVE_TRAY_SPACE("AdaptiveTraySpace"),
    GRID_SPACE("GridSpace"),
    PLAYER_SPACE("PlayerSpace"),
    WATCH_OVERLAY_SPACE("WatchOverlaySpace"),
    HERO_BACKDROP_SPACE("HeroBackdropSpace"),
}
