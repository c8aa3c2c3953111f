/*
 * Maps each kind of page to the string held in its type property. BffWatchPage reports the string
 * of WATCH_PAGE as its own type.
 */
package com.melsania.mediasdk.core.bff.models.page

enum class BffPageType(val type: String) {
    LANDING_PAGE("LandingPage"),
    BROWSE_SHEET_PAGE("BrowseSheetPage"),
    WATCH_PAGE("WatchPage"),
    LOGIN_PAGE("LoginPage"),
    PAYWALL_PAGE("LRPaywallPage"),
    /**
     * The string is not built from the constant name. Here and at PAYMENT_METHOD_PAGE it is
     * entirely different, so a lookup by name() instead of type would miss.
     */
    PAYWALL_V2_PAGE("TrayBackgroundLogoHeaderPage"),
    SUBSCRIPTION_DISCLAIMER_PAGE("SubscriptionDisclaimerPage"),
    EXPLORE_PAGE("ExplorePage"),
    SEARCH_PAGE("SearchPage"),
    WEBVIEW_PAGE("WebViewPage"),
    START_PAGE("StartPage"),
    HELP_AND_SETTINGS_PAGE("HelpAndSettingsPage"),
    HELP_AND_SETTINGS_LR_PAGE("HelpAndSettingsLRPage"),
    DEBUG_PLAYBACK_PAGE("DebugPlaybackPage"),
    MY_PAGE("MyPageLR"),
    HERO_LANDING_PAGE("MobileHeroLandingPage"),
    ACTION_SHEET_PAGE("ActionsheetPage"),
    DETAILS_SPOTLIGHT_PAGE("DetailsSpotlightPage"),
    ONBOARDING_PAGE("OnboardingPage"),
    PROFILES_PAGE("ProfilePage"),
    PAYMENT_PAGE("PaymentPage"),
    TRAY_DETAILS_PAGE("TrayDetailsPage"),
    PAYMENT_METHOD_PAGE("MasterDetailPage"),
}
