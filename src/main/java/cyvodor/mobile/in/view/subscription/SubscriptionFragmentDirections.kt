package cyvodor.mobile.`in`.view.subscription

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The subscription screen's actions in the navigation graph app_details (Safe Args form). */
class SubscriptionFragmentDirections private constructor() {
    data class ActionSubscriptionFragmentToOTTBottomFragment(
        var images: String = "",
        var links: String = "",
        var title: String = "",
        var subtitle: String = "",
        var desc: String = "",
        var key: String = "",
        var isConsumed: Boolean = false,
        var code: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_subscriptionFragment_to_OTTBottomFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("images", images)
                putString("links", links)
                putString("title", title)
                putString("subtitle", subtitle)
                putString("desc", desc)
                putString("key", key)
                putBoolean("isConsumed", isConsumed)
                putString("code", code)
            }
    }

    data class ActionSubscriptionFragmentToPlansFragment(
        var plansDetails: String = "",
        var selectedPlansItem: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_subscriptionFragment_to_plansFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("plansDetails", plansDetails)
                putString("selectedPlansItem", selectedPlansItem)
            }
    }

    companion object {
        fun actionSubscriptionFragmentSelf(): NavDirections =
            ActionOnlyNavDirections(R.id.action_subscriptionFragment_self)

        fun actionSubscriptionFragmentToOTTBottomFragment(): ActionSubscriptionFragmentToOTTBottomFragment =
            ActionSubscriptionFragmentToOTTBottomFragment()

        fun actionSubscriptionFragmentToPlansFragment(): ActionSubscriptionFragmentToPlansFragment =
            ActionSubscriptionFragmentToPlansFragment()
    }
}
