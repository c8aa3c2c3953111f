package cyvodor.mobile.`in`.view.sports

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The sports tab screen's actions in the navigation graph app_details (Safe Args form). */
class TabSportsFragmentDirections private constructor() {
    data class ActionTabSportsFragmentToDetailsFragment(
        var content: String = "nothing",
        var typeId: Int = 1,
        var isMovie: Boolean = false,
        var pageId: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_tabSportsFragment_to_detailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putInt("typeId", typeId)
                putBoolean("is_movie", isMovie)
                putString("pageId", pageId)
            }
    }

    data class ActionTabSportsFragmentToStoryFragment(
        var phoneNumber: String = "",
        var isAdmin: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_tabSportsFragment_to_storyFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("phoneNumber", phoneNumber)
                putBoolean("isAdmin", isAdmin)
            }
    }

    data class ActionTabSportsFragmentToFilterByLanguageFragment(
        var page: String = "none",
        var moreQuery: String = "none",
        var name: String = "none",
        var providerId: String = "none",
        var typeId: String = "none",
        var isSearch: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_tabSportsFragment_to_filterByLanguageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("page", page)
                putString("moreQuery", moreQuery)
                putString("name", name)
                putString("providerId", providerId)
                putString("typeId", typeId)
                putBoolean("isSearch", isSearch)
            }
    }

    data class ActionTabSportsFragmentToMoreSportsFragment(
        var moreQuery: String = "",
        var title: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_tabSportsFragment_to_moreSportsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("moreQuery", moreQuery)
                putString("title", title)
            }
    }

    data class ActionTabSportsFragmentToSportsMoreFragment(
        var title: String = "",
        var moreQuery: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_tabSportsFragment_to_sportsMoreFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", title)
                putString("moreQuery", moreQuery)
            }
    }

    companion object {
        fun actionTabSportsFragmentToDetailsFragment(): ActionTabSportsFragmentToDetailsFragment =
            ActionTabSportsFragmentToDetailsFragment()

        fun actionTabSportsFragmentToStoryFragment(): ActionTabSportsFragmentToStoryFragment =
            ActionTabSportsFragmentToStoryFragment()

        fun actionTabSportsFragmentToFilterByLanguageFragment(): ActionTabSportsFragmentToFilterByLanguageFragment =
            ActionTabSportsFragmentToFilterByLanguageFragment()

        fun actionTabSportsFragmentToMoreSportsFragment(): ActionTabSportsFragmentToMoreSportsFragment =
            ActionTabSportsFragmentToMoreSportsFragment()

        fun actionTabSportsFragmentToSportsMoreFragment(): ActionTabSportsFragmentToSportsMoreFragment =
            ActionTabSportsFragmentToSportsMoreFragment()

        fun actionTabSportsFragmentToProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tabSportsFragment_to_profileFragment)

        fun actionTabSportsFragmentToSubscriptionFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tabSportsFragment_to_subscriptionFragment2)

        fun actionTabSportsFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tabSportsFragment_to_dashboardFragment)

        fun actionTabSportsFragmentToChatMenuFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tabSportsFragment_to_chatMenuFragment)

        fun actionTabSportsFragmentToLivetvFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tabSportsFragment_to_livetvFragment)

        fun actionTabSportsFragmentToMoreBottomFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tabSportsFragment_to_moreBottomFragment)
    }
}
