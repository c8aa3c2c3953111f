/*
 * Maps string keys to feature event kinds, falling back to INVALID_FEATURE_EVENT when no key
 * matches.
 */
package com.melsania.mediasdk.core.bff.models.common

enum class FeatureEventName(val value: String) {
    WATCHLIST_FEATURE_EVENT("watchlist"),
    FEEDBACK_WIDGET_FEATURE_EVENT("feedback_widget"),
    REMIND_ME_FEATURE_EVENT("remind_me"),
    MUTE_UNMUTE_EVENT("liteplayer_mute"),
    INVALID_FEATURE_EVENT("invalid_event"), ;

    companion object {
        /**
         * The match is exact and case-sensitive, so "Remind_Me" yields INVALID_FEATURE_EVENT.
         */
        fun getFeatureEvent(template: String): FeatureEventName =
            entries.firstOrNull { it.value == template } ?: INVALID_FEATURE_EVENT
    }
}
