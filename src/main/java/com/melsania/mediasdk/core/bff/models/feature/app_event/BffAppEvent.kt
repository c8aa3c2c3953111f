/*
 * Defines the closed set of app-wide events, most of them payload-free singletons and the rest
 * small carriers of ids, flags, timestamps or routing query params. Because the root is a sealed
 * interface, a `when` over BffAppEvent can be exhaustive, with CVDAppEvent and IntraFeatureMessage
 * each standing for their own open set of implementations. RequestPermissionResult also holds one
 * mutable callback shared by the whole process, which must be set before a result is dispatched to
 * it.
 */
package com.melsania.mediasdk.core.bff.models.feature.app_event

import com.norbelor.media.internal.obf.routing.QueryParam

sealed interface BffAppEvent {
    object SessionExpired : BffAppEvent
    /**
     * A plain class rather than a data class, so two instances with equal data are still unequal.
     */
    class SessionInvalidated(
        val sessionInvalidatedEventData: SessionInvalidatedEventData
    ) : BffAppEvent
    object TokenChanged : BffAppEvent
    object PidChanged : BffAppEvent
    object UserSessionsUpdated : BffAppEvent
    data class WatchListItemChange(val contentId: String, val watchListed: Boolean) : BffAppEvent
    data class OnContentRemindMeStateChange(val contentId: String, val reminderSet: Boolean) : BffAppEvent
    object ProfileUpdated : BffAppEvent
    object PaymentSuccessful : BffAppEvent
    object PaymentCancelled : BffAppEvent
    object SubscriptionCancelled : BffAppEvent
    /**
     * Open interface, so types declared elsewhere can implement it, and one `when` branch on it
     * covers all of them.
     */
    interface CVDAppEvent : BffAppEvent
    object Unrecognized : BffAppEvent
    object Unknown : BffAppEvent
    /**
     * expiresAtSec defaults to null, so callers may leave it out.
     */
    data class FreeTimerEvent(
        val consumedTimeMs: Long,
        val totalTimeMs: Long,
        val expiresAtSec: Long? = null
    ) : BffAppEvent

    object FreeWatchTimerExpired : BffAppEvent

    data object AppStartFinished : BffAppEvent

    object DeepLinkUpdated : BffAppEvent

    data class BadPlayerEventStart(val timeStamp: Long) : BffAppEvent
    data class BadPlayerEventEnd(val timeStamp: Long) : BffAppEvent

    object OnPageReFocused : BffAppEvent

    object SelectedTabTap : BffAppEvent

    object InAppRatingFailed : BffAppEvent

    object InAppRatingTriggered : BffAppEvent

    data object ActionSheetToDetailsNavigationEvent : BffAppEvent

    /**
     * Also a plain class, compared by identity; isOpenFromInAppPip is false unless given.
     */
    class WatchPageNavigation(val isOpenFromInAppPip: Boolean = false) : BffAppEvent

    object SoftRestartApp : BffAppEvent

    object LoggedOut : BffAppEvent

    data class UpsertRoutingTableQueryParamActions(
        val routingTableKey: String,
        val queryParams: List<QueryParam>
    ) : BffAppEvent

    data class DownloadSDKError(val errorMessage: String) : BffAppEvent

    data class AppStoriesEvent(val isLastStoryFinished: Boolean) : BffAppEvent

    /**
     * eventData is typed by the open BffEventData marker, so handlers must check its concrete
     * type, such as ToggleEventData.
     */
    data class FeatureEvent(
        val eventName: String,
        val identifier: String,
        val eventData: BffEventData
    ) : BffAppEvent

    interface IntraFeatureMessage : BffAppEvent

    data class RequestPushNotificationPermissionPrompt(val redirectToAppSettings: Boolean) :
        BffAppEvent

    /**
     * Being a singleton, its callback is shared by every caller, and each setCallback replaces the
     * previous one.
     */
    object RequestPermissionResult : BffAppEvent {
        private var callback: ((Int, IntArray) -> Unit)? = null

        fun setCallback(cb: (requestCode: Int, grantResults: IntArray) -> Unit) {
            callback = cb
        }

        /**
         * The callback runs at most once per setCallback, since it is cleared afterwards and a
         * second dispatch does nothing; if the callback throws, the reset is skipped and it stays
         * set.
         */
        fun dispatchResultAndResetCallback(requestCode: Int, grantResults: IntArray) {
            callback?.invoke(requestCode, grantResults)
            callback = null
        }
    }

    data class NotificationDeleteRevealed(
        val notificationId: String
    ) : BffAppEvent

    data class NotificationRestored(
        val notificationType: String
    ) : BffAppEvent

    data class OnProfileSelectionStateUpdated(
        val profileLabel: String,
        val profileSelectedStateId: Int
    ) : BffAppEvent

    object OnBoardingItemSelected : BffAppEvent

    data class OnMyPageRefresh(
        val isSuccess: Boolean
    ) : BffAppEvent

    object BottomNavCreated : BffAppEvent

    object OverlayWidgetCreated : BffAppEvent

    object OverlayWidgetDisposed : BffAppEvent

    object OnUserInteraction : BffAppEvent

    object ContentWatchStateChange : BffAppEvent

    data class OnContentRatingSubmittedEvent(
        val entityId: String,
        val menuId: String,
        val optionId: String,
        val isSelected: Boolean,
        val onSelectLottie: String
    ) : BffAppEvent

    data class OnContentRatingFailedEvent(
        val entityId: String,
        val revertToId: String?
    ) : BffAppEvent

    object PlayerSettingsQualitySelectedEvent : BffAppEvent

    interface BffEventData

    data class ToggleEventData(val isSelected: Boolean) : BffEventData

}
