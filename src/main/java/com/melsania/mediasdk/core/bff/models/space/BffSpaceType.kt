/*
 * Pairs each space type string with a key, and lets several entries share one type while differing
 * only in their key.
 */
package com.melsania.mediasdk.core.bff.models.space

public enum class BffSpaceType(public val type: String, public val key: String) {
    /**
     * Five entries use "TraySpace", four use "ContentSpace" and two use "GridSpace", while all 24
     * keys are distinct. A type string alone can therefore match several entries, and only the key
     * picks out a single one.
     */
    TRAY_SPACE(type = "TraySpace", key = "tray"),
    NON_SCROLLABLE_TRAY_SPACE(type = "NonScrollableTraySpace", key = "background"),
    HEADER_SPACE(type = "HeaderSpace", key = "header"),
    MENU_SPACE(type = "MenuSpace", key = "menu"),
    SUB_MENU_SPACE(type = "SubMenuSpace", key = "sub_menu"),
    CONTENT_SPACE(type = "ContentSpace", key = "content"),
    /**
     * The two paywall entries and the payment detail entry below all reuse the content type and
     * are told apart only by "left", "right" and "detail".
     */
    PAYWALL_CONTENT_SPACE_LEFT(type = "ContentSpace", key = "left"),
    PAYWALL_CONTENT_SPACE_RIGHT(type = "ContentSpace", key = "right"),
    PAYMENT_METHOD_CONTENT_SPACE_DETAIL(type = "ContentSpace", key = "detail"),
    PAYMENT_METHOD_TRAY_SPACE_MASTER(type = "TraySpace", key = "master"),
    ADAPTIVE_TRAY_SPACE(type = "AdaptiveTraySpace", key = "adaptive_tray"),
    GRID_SPACE(type = "GridSpace", key = "explore_grid"),
    /**
     * Unlike the other type strings, "Logo" has no "Space" suffix.
     */
    LOGO_SPACE(type = "Logo", key = "logo"),
    PLAYER_SPACE(type = "PlayerSpace", key = "player"),
    /**
     * This type string equals BffSpaceTemplate.WATCH_OVERLAY_SPACE.value even though the entry
     * names differ.
     */
    WATCH_OVERLAY_TRAY_SPACE(type = "WatchOverlaySpace", key = "watch_overlay"),
    SUGGESTION_SPACE(type = "TraySpace", key = "search_suggestions"),
    HEADER_TRAY_SPACE(type = "TraySpace", key = "header_tray"),
    RESULT_GRID_SPACE(type = "GridSpace", key = "results"),
    EXPLORE_BROWSE_SPACE(type = "TraySpace", key = "explore_browse"),
    SPOTLIGHT_SPACE(type = "SpotlightSpace", key = "spotlight"),
    TABBED_SPACE(type = "TabbedSpace", key = "tabbed"),
    USER_SPACE(type = "UserSpace", key = "mypage_user"),
    ADAPTIVE_TAB_CONTAINER_SPACE(type = "AdaptiveTabContainerSpace", key = "adaptive_tab_container"),
    VOICE_ASSISTANT_SPACE(type = "VoiceAssistantSpace", key = "voice_assistant");
}
