/*
 * Maps each widget kind to the exact string held in its `type` field, one constant per kind. The
 * strings are set one by one and are not derived from the constant names: several use different
 * words, or drop the Widget suffix. Any matching by string must therefore compare against `type`,
 * never `name`. Every string in the list is distinct, so a string matches at most one constant,
 * and a new entry must keep it that way.
 */
package com.melsania.mediasdk.core.bff.models.widget

/**
 * Ordinals and the order of entries() follow declaration order, so inserting a constant mid-list
 * shifts every later ordinal, while appending at the end keeps them.
 */
enum class BffWidgetType(val type: String) {
    PLAYER_V2_WIDGET("PlayerV2Widget"),

    PLAYER_SETTINGS_WIDGET("PlayerSettingsWidget"),

    PLAYER_SETTINGS_WIDGET_V2("PlayerSettingsWidgetV2"),

    PLAYER_ONBOARDING_WIDGET("PlayerOnboardingWidget"),

    SCROLLABLE_TRAY_WIDGET("ScrollableTrayWidget"),

    HORIZONTAL_CONTENT_CARD_WIDGET("HorizontalContentCardWidget"),
    HORIZONTAL_CONTENT_POSTER_WIDGET("HorizontalContentPosterWidget"),

    /**
     * The constant says CARD but the string says Poster, so VerticalContentPosterWidget resolves
     * here.
     */
    VERTICAL_CONTENT_CARD_WIDGET("VerticalContentPosterWidget"),

    LOGO_WIDGET("LogoWidget"),

    /**
     * Likewise Card in the name but Poster in the string.
     */
    VERTICAL_LARGE_CONTENT_CARD_WIDGET("VerticalLargeContentPosterWidget"),

    SQUARE_CONTENT_POSTER_WIDGET("SquareContentPosterWidget"),

    /**
     * Named for downloads, yet its string is PlayableContentWidget.
     */
    DOWNLOADABLE_CONTENT_WIDGET("PlayableContentWidget"),

    MASTHEAD_WIDGET("MastheadWidget"),

    BILLBOARD_IMAGE_WIDGET("BillboardImageWidget"),

    HERO_GEC_WIDGET("HeroGECWidget"),
    EPISODE_NAVIGATION_WIDGET("EpisodeNavigationWidget"),

    CW_TRAY_WIDGET("CWTrayWidget"),

    WATCHLIST_WIDGET("WatchlistWidget"),

    AUTO_SCROLL_GALLERY_WIDGET("AutoScrollGalleryWidget"),

    SINGLE_FAMILY_USP_WIDGET("SingleFamilyUSPWidget"),

    PLAN_COMPARATOR_WIDGET("PlanComparatorWidget"),

    PACK_INFO_WIDGET("PackInfoWidget"),

    OFFER_WIDGET("OfferWidget"),

    SKINNY_BANNER_WIDGET("SkinnyBannerWidget"),

    SEARCH_SUGGESTION_WIDGET("SearchSuggestionWidget"),

    SCALE_TO_FIT_TRAY_WIDGET("ScaleToFitTrayWidget"),

    CATEGORY_TRAY_WIDGET("CategoryTrayWidget"),

    CATEGORY_TRAY_ITEMS_WIDGET("CategoryTrayItemsWidget"),

    MEDIA_BANNER_WIDGET("MediaBannerWidget"),

    LOGIN_CONTAINER_WIDGET("LoginContainerWidget"),

    BRANDED_LOGO_HEADER_WIDGET("BrandedLogoHeaderWidget"),

    SUBSCRIPTION_NUDGE_WIDGET("SubscriptionNudgeWidget"),

    SUBSCRIPTION_LOGO_WIDGET("SubscriptionLogoWidget"),

    LOCALE_SELECTION_HEADER_WIDGET("LocaleSelectionHeaderWidget"),

    PLAYER_WIDGET("PlayerWidget"),

    VERIFY_OTP_WIDGET("VerifyOtpWidget"),

    LOGIN_SUCCESS_WIDGET("LoginSuccessWidget"),

    GRID_WIDGET("GridWidget"),

    DISPLAY_AD_WIDGET("DisplayAdWidget"),
    TEXT_LIST_WIDGET("TextListWidget"),
    EXPLORE_FILTERS_WIDGET("ExploreFiltersWidget"),

    SEARCH_HERO_WIDGET("SearchHeroWidget"),

    NO_RESULTS_WIDGET("NoResultsWidget"),

    /**
     * The string has no Widget suffix: SearchHorizontalContentCard, not
     * SearchHorizontalContentCardWidget.
     */
    SEARCH_HORIZONTAL_CONTENT_CARD_WIDGET("SearchHorizontalContentCard"),

    PAYWALL_FOOTER_WIDGET("PaywallFooterWidget"),

    /**
     * The string is just SubscriptionDisclaimer, with neither Paywall nor Widget in it.
     */
    SUBS_DISCLAIMER_PAYWALL_WIDGET("SubscriptionDisclaimer"),

    WATCH_OVERLAY_WIDGET("WatchOverlayWidget"),

    MENU_WIDGET("MenuWidget"),

    USER_CONTAINER_WIDGET("UserContainerWidget"),

    CONSENT_CONTAINER_WIDGET("ConsentContainerWidget"),
    CONSENT_SUCCESS_WIDGET("ConsentSuccessWidget"),

    /**
     * The string uses plural Profiles, while the constant uses singular PROFILE.
     */
    PROFILE_CONTAINER_WIDGET("ProfilesContainerWidget"),

    /**
     * The constant says CREATION, but the string says AddProfile.
     */
    PROFILE_CREATION_SUCCESS_WIDGET("AddProfileSuccessWidget"),
    PROFILE_SELECTION_SUCCESS_WIDGET("ProfileSelectionSuccessWidget"),

    LANGUAGES_SELECTION_WIDGET("LanguagesSelectionWidget"),

    PAYMENT_SUCCESS_WIDGET("PaymentSuccessWidget"),
    PAYMENT_FOOTER_WIDGET("PaymentFooterWidget"),

    ADAPTIVE_TRAY_WIDGET("AdaptiveTrayWidget"),

    ADAPTIVE_TAB_CONTAINER_WIDGET("AdaptiveTabContainerWidget"),

    FEEDS_WIDGET("FeedsWidget"),

    /**
     * Both LR paywall strings end in Container rather than Widget and carry an LRPaywall prefix
     * that their constant names lack.
     */
    PAYWALL_PACK_CONTAINER_WIDGET("LRPaywallUspPackContainer"),

    PAYWALL_SUMMARY_CONTAINER_WIDGET("LRPaywallSummaryContainer"),

    AUTOPLAY_WIDGET("AutoplayWidget"),

    SUCCESS_ACTION_WIDGET("SuccessActionWidget"),

    DIVIDER_WIDGET("DividerWidget"),

    MEMBERSHIP_SUMMARY_WIDGET("MembershipSummaryWidget"),
    CANCEL_SUBSCRIPTION_WIDGET("CancelSubscriptionWidget"),

    SETTINGS_LR_WIDGET("SettingsLRWidget"),

    APP_UPGRADE_WIDGET("AppUpgradeWidget"),

    APP_STORY_WIDGET("AppStoryWidget"),

    LOGOUT_SUCCESS_WIDGET("LogoutSuccessWidget"),

    SIMPLE_MESSAGE_ERROR_WIDGET("SimpleMessageErrorWidget"),

    USER_LOGGED_OUT_WIDGET("UserLoggedOutWidget"),

    CONSUMPTION_PAYWALL_WIDGET("ConsumptionPaywallWidget"),

    LOGIN_WITH_PHONE_WIDGET("LoginWithPhoneWidget"),

    /**
     * The string drops the Player prefix and is just ConcurrencyWidget.
     */
    PLAYER_CONCURRENCY_WIDGET("ConcurrencyWidget"),

    PAGE_TITLE_HEADER_WIDGET("PageTitleHeaderWidget"),

    /**
     * The string is PaymentSummaryWidget, without Method.
     */
    PAYMENT_METHOD_SUMMARY_WIDGET("PaymentSummaryWidget"),

    SIDEBAR_INFO_CARD_WIDGET("SidebarInfoCardWidget"),
    /**
     * The constant says DETAILS, but the string is QrPaymentWidget.
     */
    PAYMENT_METHOD_DETAILS_WIDGET("QrPaymentWidget"),

    PAYMENT_PAGE_ERROR_WIDGET("PaymentPageErrorWidget"),

    REFRESHABLE_STATUS_WIDGET("RefreshableStatusWidget"),

    PAYMENT_METHOD_GIAP_WIDGET("PaymentMethodGiapWidget"),

    CW_CARD_WIDGET("CWCardWidget"),

    DIALOG_WIDGET("DialogWidget"),

    /**
     * The string adds Card: GridCardSelectionWidget.
     */
    GRID_SELECTION_WIDGET("GridCardSelectionWidget"),

    DISPLAY_AD_CONTAINER_WIDGET("DisplayAdContainerWidget"),

    MINI_BANNER_WIDGET("MiniBannerWidget"),

    AUTO_TRIGGERED_ACTIONS_WIDGET("AutoTriggeredActionsWidget"),

    HERO_WIDGET("HeroWidget"),

    DEVICE_MANAGER_WIDGET("DeviceManagerWidget"),

    DEVICE_RESTRICTION_CONTAINER_WIDGET("DeviceRestrictionContainerWidget"),

    BUTTON_STACK_WIDGET("ButtonStackWidget"),
    IMAGE_CONTAINER_WIDGET("ImageContainerWidget"),
    CENTRE_ALIGNED_TRAY_WIDGET("CentreAlignedTrayWidget"),
    IMAGE_OVERLAY_VERTICAL_CONTENT_POSTER_WIDGET("ImageOverlayVerticalContentPosterWidget"),
    TIMER_WIDGET("TimerWidget"),
    COMMN_BANNER_WIDGET("CommnBannerWidget"),
    UNIFIED_ATTENTION_TRAY_WIDGET("UnifiedAttentionTrayWidget"),
    UAT_VERTICAL_CONTENT_POSTER("UatVerticalContentPosterWidget"),

    CURRENT_PLAN_WIDGET("CurrentPlanWidget"),
    PLAN_CARD_INGRESS_WIDGET("PlanCardIngressWidget"),
    PLAN_CARD_WIDGET("PlanCardWidget"),

    FEATURED_POSTERS_TRAY_WIDGET("FeaturedPostersTrayWidget"),
    CAROUSEL_WIDGET("CarouselWidget"),
    /**
     * This last entry needs no trailing semicolon because the enum declares no members after its
     * constants; its string, CricketScorecardWidget, does not follow the _WIDGET naming of the
     * constant.
     */
    SCORE_CARD("CricketScorecardWidget")
}
