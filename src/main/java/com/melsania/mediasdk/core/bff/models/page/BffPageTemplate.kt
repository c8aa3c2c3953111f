/*
 * Lists the page templates, each paired with the exact string it is matched by, and resolves a raw
 * template string to an entry through fromTemplate. Several entry names differ from their strings,
 * so lookups must go through value and not name. Unknown strings fall back to INVALID_PAGE instead
 * of throwing.
 */
package com.melsania.mediasdk.core.bff.models.page

/**
 * value is the exact, case-sensitive string that fromTemplate compares against.
 */
enum class BffPageTemplate(val value: String) {

    LANDING_PAGE("LandingPage"),
    /**
     * The name and the string differ here: CATEGORY_PAGE is matched by
     * "OverlayDraggableSheetPage".
     */
    CATEGORY_PAGE("OverlayDraggableSheetPage"),
    /**
     * fromTemplate folds this string into LANDING_PAGE, so it never returns LANDING_V2_PAGE.
     */
    LANDING_V2_PAGE("LandingV2Page"),
    BROWSE_SHEET_PAGE("BrowseSheetPage"),
    WATCH_PAGE("WatchPage"),
    PLAYER_PAGE("PlayerPage"),
    QUIZ_PAGE("QuizPage"),
    ADAPTIVE_WATCH_PAGE("AdaptiveWatchPage"),
    LOGIN_PAGE("LoginPage"),
    PAYWALL_PAGE("MobilePaywallPage"),
    PAYWALL_PAGE_V2("MobilePaywallV2Page"),
    EXPLORE_PAGE("ExplorePage"),
    SEARCH_PAGE("SearchPage"),
    WEBVIEW_PAGE("WebViewPage"),
    HELP_AND_SETTINGS_PAGE("HelpAndSettingsPage"),
    MY_PAGE("MyPage"),
    MY_ACCOUNT_PAGE("MyAccountPage"),
    ONBOARDING_PAGE("OnboardingPage"),
    HERO_LANDING_PAGE("MobileHeroLandingPage"),
    ACTION_SHEET_PAGE("ActionsheetPage"),
    DOWNLOADS_PAGE("DownloadsPage"),
    DOWNLOADS_FOLDER_LISTING_PAGE("DownloadsFolderListingPage"),
    SAMPLE_PAGE("SamplePage"),
    PROFILES_PAGE("ProfilesPage"),
    SUBSCRIPTION_DISCLAIMER_PAGE("SubscriptionDisclaimerPage"),
    /**
     * PAYMENT_PAGE uses "PaymentRedirectPage" while PAYMENTS_PAGE uses "PaymentPage", so keep the
     * two apart when matching.
     */
    PAYMENT_PAGE("PaymentRedirectPage"),
    /**
     * fromTemplate returns this entry for any string it does not map.
     */
    INVALID_PAGE("InvalidPage"),

    /**
     * Tray details page
     */
    TRAY_DETAILS_PAGE("TrayDetailsPage"),

    /**
     * Router page
     */
    ROUTER_PAGE("RouterPage"),
    /**
     * Content page
     */
    CONTENT_PAGE("ContentPage"),
    /**
     * Redirector page
     */
    REDIRECTOR_PAGE("RedirectorPage"),

    /**
     * Feed Page
     */
    FEED_PAGE("FeedPage"),

    /**
     * Story Page
     */
    STORY_PAGE("StoryPage"),

    /**
     * ThreeSixty Watch Page
     */
    THREE_SIXTY_WATCH_PAGE("ThreeSixtyWatchPage"),

    /**
     * Payment Page
     */
    PAYMENTS_PAGE("PaymentPage"),

    /**
     * Vertical Content Page
     */
    VERTICAL_CONTENT_PAGE("VerticalContentPage"),

    /**
     * Notification Page
     */
    NOTIFICATION_PAGE("NotificationPage"),

    /**
     * CVD Page
     */
    CVD_PAGE("ConversationalDiscoveryPage"),

    /**
     * Shares the ConversationalDiscovery prefix with CVD_PAGE but needs its own exact match, since
     * matching is by whole string.
     */
    CVD_ACTION_SHEET_PAGE("ConversationalDiscoveryActionsheetPage"),

    /**
     * Ends the entry list so the companion object can follow.
     */
    ;

    companion object {
        /**
         * Compares the input with each listed entry's value by equality. For example,
         * "LandingV2Page" hits the first branch and gives LANDING_PAGE, while "watchpage" matches
         * nothing and gives INVALID_PAGE.
         */
        fun fromTemplate(template: String): BffPageTemplate {
            return when (template) {
                LANDING_PAGE.value, LANDING_V2_PAGE.value -> LANDING_PAGE
                // Every branch holds a distinct string, so reordering the branches does not change
                // any result.
                VERTICAL_CONTENT_PAGE.value -> VERTICAL_CONTENT_PAGE
                BROWSE_SHEET_PAGE.value -> BROWSE_SHEET_PAGE
                WATCH_PAGE.value -> WATCH_PAGE
                PLAYER_PAGE.value -> PLAYER_PAGE
                CATEGORY_PAGE.value -> CATEGORY_PAGE
                ADAPTIVE_WATCH_PAGE.value -> ADAPTIVE_WATCH_PAGE
                LOGIN_PAGE.value -> LOGIN_PAGE
                PAYWALL_PAGE.value -> PAYWALL_PAGE
                PAYWALL_PAGE_V2.value -> PAYWALL_PAGE_V2
                EXPLORE_PAGE.value -> EXPLORE_PAGE
                SEARCH_PAGE.value -> SEARCH_PAGE
                WEBVIEW_PAGE.value -> WEBVIEW_PAGE
                HELP_AND_SETTINGS_PAGE.value -> HELP_AND_SETTINGS_PAGE
                MY_PAGE.value -> MY_PAGE
                MY_ACCOUNT_PAGE.value -> MY_ACCOUNT_PAGE
                HERO_LANDING_PAGE.value -> HERO_LANDING_PAGE
                ONBOARDING_PAGE.value -> ONBOARDING_PAGE
                PROFILES_PAGE.value -> PROFILES_PAGE
                PAYMENT_PAGE.value -> PAYMENT_PAGE
                // The two payment strings resolve to separate entries: "PaymentPage" gives
                // PAYMENTS_PAGE and "PaymentRedirectPage" gives PAYMENT_PAGE.
                PAYMENTS_PAGE.value -> PAYMENTS_PAGE
                DOWNLOADS_PAGE.value -> DOWNLOADS_PAGE
                DOWNLOADS_FOLDER_LISTING_PAGE.value -> DOWNLOADS_FOLDER_LISTING_PAGE
                SUBSCRIPTION_DISCLAIMER_PAGE.value -> SUBSCRIPTION_DISCLAIMER_PAGE
                TRAY_DETAILS_PAGE.value -> TRAY_DETAILS_PAGE
                ROUTER_PAGE.value -> ROUTER_PAGE
                REDIRECTOR_PAGE.value -> REDIRECTOR_PAGE
                CONTENT_PAGE.value -> CONTENT_PAGE
                ACTION_SHEET_PAGE.value -> ACTION_SHEET_PAGE
                QUIZ_PAGE.value -> QUIZ_PAGE
                FEED_PAGE.value -> FEED_PAGE
                STORY_PAGE.value -> STORY_PAGE
                THREE_SIXTY_WATCH_PAGE.value -> THREE_SIXTY_WATCH_PAGE
                NOTIFICATION_PAGE.value -> NOTIFICATION_PAGE
                CVD_ACTION_SHEET_PAGE.value -> CVD_ACTION_SHEET_PAGE
                CVD_PAGE.value -> CVD_PAGE
                else -> INVALID_PAGE
            }
        }
    }
}
