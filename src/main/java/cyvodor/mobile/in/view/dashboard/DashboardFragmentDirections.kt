package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The home screen's actions in the navigation graph app_details (Safe Args form). */
class DashboardFragmentDirections private constructor() {
    data class ActionDashboardFragmentToSearchFragment(var searchKey: String, var providerId: String) : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_searchFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("search_key", searchKey)
                putString("providerId", providerId)
            }
    }

    data class ActionDashboardFragmentToStoryFragment(
        var phoneNumber: String = "",
        var isAdmin: Boolean = false,
        var id: Long = 0L,
        var name: String = "",
        var imgUrl: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_storyFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("phoneNumber", phoneNumber)
                putBoolean("isAdmin", isAdmin)
                putLong("id", id)
                putString("name", name)
                putString("imgUrl", imgUrl)
            }
    }

    data class ActionDashboardFragmentToDetailsFragment(
        var content: String = "nothing",
        var typeId: Int = 1,
        var isMovie: Boolean = false,
        var pageId: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_detailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putInt("typeId", typeId)
                putBoolean("is_movie", isMovie)
                putString("pageId", pageId)
            }
    }

    data class ActionDashboardFragmentToDetailsPageFragment(
        var content: String = "none",
        var typeId: String = "nothing",
        var isMovie: Boolean = false,
        var pageId: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_detailsPageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putString("typeId", typeId)
                putBoolean("is_movie", isMovie)
                putString("pageId", pageId)
            }
    }

    data class ActionDashboardFragmentToFilterByLanguageFragment(
        var page: String = "none",
        var moreQuery: String = "none",
        var name: String = "none",
        var providerId: String = "none",
        var typeId: String = "none",
        var isSearch: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_filterByLanguageFragment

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

    data class ActionDashboardFragmentToMorePageFragment(
        var moreQuery: String = "",
        var title: String = "",
        var moreStyleId: String = "",
        var styleId: String = "",
        var division: String = "",
        var pageId: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_morePageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("moreQuery", moreQuery)
                putString("title", title)
                putString("moreStyleId", moreStyleId)
                putString("styleId", styleId)
                putString("division", division)
                putString("pageId", pageId)
            }
    }

    data class ActionDashboardFragmentToPodcastDetailsFragment(var podcastId: String = "") : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_podcastDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("podcastId", podcastId) }
    }

    data class ActionDashboardFragmentToPodcastsMoreFragment(
        var moreQuery: String = "",
        var title: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardFragment_to_podcastsMoreFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("moreQuery", moreQuery)
                putString("title", title)
            }
    }

    companion object {
        fun actionDashboardFragmentToSearchFragment(searchKey: String, providerId: String): ActionDashboardFragmentToSearchFragment =
            ActionDashboardFragmentToSearchFragment(searchKey, providerId)

        fun actionDashboardFragmentToStoryFragment(): ActionDashboardFragmentToStoryFragment =
            ActionDashboardFragmentToStoryFragment()

        fun actionDashboardFragmentToDetailsFragment(): ActionDashboardFragmentToDetailsFragment =
            ActionDashboardFragmentToDetailsFragment()

        fun actionDashboardFragmentToDetailsPageFragment(): ActionDashboardFragmentToDetailsPageFragment =
            ActionDashboardFragmentToDetailsPageFragment()

        fun actionDashboardFragmentToFilterByLanguageFragment(): ActionDashboardFragmentToFilterByLanguageFragment =
            ActionDashboardFragmentToFilterByLanguageFragment()

        fun actionDashboardFragmentToMorePageFragment(): ActionDashboardFragmentToMorePageFragment =
            ActionDashboardFragmentToMorePageFragment()

        fun actionDashboardFragmentToSubscriptionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_subscriptionFragment)

        fun actionDashboardFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_loginFragment)

        fun actionDashboardFragmentToProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_profileFragment)

        fun actionDashboardFragmentToChatMenuFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_chatMenuFragment)

        fun actionDashboardFragmentToSportFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_sportFragment)

        fun actionDashboardFragmentToLivetvFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_livetvFragment)

        fun actionDashboardFragmentToMoreBottomFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_moreBottomFragment)

        fun actionDashboardFragmentToGovNewsListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_govNewsListFragment)

        fun actionDashboardFragmentToPodcastDetailsFragment(): ActionDashboardFragmentToPodcastDetailsFragment =
            ActionDashboardFragmentToPodcastDetailsFragment()

        fun actionDashboardFragmentToPodcastsMoreFragment(): ActionDashboardFragmentToPodcastsMoreFragment =
            ActionDashboardFragmentToPodcastsMoreFragment()
    }
}
