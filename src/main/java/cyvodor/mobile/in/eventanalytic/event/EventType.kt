package cyvodor.mobile.`in`.eventanalytic.event

/**
 * The kinds of the app's analytics events.
 */
enum class EventType {
    PLAYSHORTS_VIEWED,
    PAYMENT_INITIATED,
    PLAN_SELECTED,
    PLAN_VIEWED,
    LIVE_CHANNEL_VIEWED
}
