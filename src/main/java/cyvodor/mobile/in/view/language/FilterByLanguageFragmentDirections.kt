package cyvodor.mobile.`in`.view.language

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The browse page's actions in the navigation graph app_details (Safe Args form). */
class FilterByLanguageFragmentDirections private constructor() {
    data class ActionFilterByLanguageFragmentToDetailsFragment(
        var content: String = "nothing",
        var typeId: Int = 1,
        var pageId: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_filterByLanguageFragment_to_detailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putInt("typeId", typeId)
                putString("pageId", pageId)
            }
    }

    data class ActionFilterByLanguageFragmentToDetailsPageFragment(
        var content: String = "none",
        var typeId: String = "nothing",
        var pageId: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_filterByLanguageFragment_to_detailsPageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putString("typeId", typeId)
                putString("pageId", pageId)
            }
    }

    data class ActionFilterByLanguageFragmentToFullScreenPlayer(
        var url: String = "",
        var isYT: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_filterByLanguageFragment_to_fullScreenPlayer

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putBoolean("isYT", isYT)
            }
    }

    data class ActionFilterByLanguageFragmentToMorePageFragment(
        var moreQuery: String = "",
        var title: String = "",
        var moreStyleId: String = "",
        var styleId: String = "",
        var division: String = "",
        var pageId: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_filterByLanguageFragment_to_morePageFragment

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

    data class ActionFilterByLanguageFragmentToMoreSportsFragment(
        var moreQuery: String = "",
        var title: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_filterByLanguageFragment_to_moreSportsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("moreQuery", moreQuery)
                putString("title", title)
            }
    }

    data class ActionFilterByLanguageFragmentToMoreFragment(
        var moreQuery: String = "",
        var title: String = "",
        var division: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_filterByLanguageFragment_to_moreFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("moreQuery", moreQuery)
                putString("title", title)
                putString("division", division)
            }
    }

    data class ActionFilterByLanguageFragmentToSearchFragment(var searchKey: String, var providerId: String) : NavDirections {
        override val actionId: Int = R.id.action_filterByLanguageFragment_to_searchFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("search_key", searchKey)
                putString("providerId", providerId)
            }
    }

    companion object {
        fun actionFilterByLanguageFragmentToDetailsFragment(): ActionFilterByLanguageFragmentToDetailsFragment =
            ActionFilterByLanguageFragmentToDetailsFragment()

        fun actionFilterByLanguageFragmentToDetailsPageFragment(): ActionFilterByLanguageFragmentToDetailsPageFragment =
            ActionFilterByLanguageFragmentToDetailsPageFragment()

        fun actionFilterByLanguageFragmentToFullScreenPlayer(): ActionFilterByLanguageFragmentToFullScreenPlayer =
            ActionFilterByLanguageFragmentToFullScreenPlayer()

        fun actionFilterByLanguageFragmentToMorePageFragment(): ActionFilterByLanguageFragmentToMorePageFragment =
            ActionFilterByLanguageFragmentToMorePageFragment()

        fun actionFilterByLanguageFragmentToMoreSportsFragment(): ActionFilterByLanguageFragmentToMoreSportsFragment =
            ActionFilterByLanguageFragmentToMoreSportsFragment()

        fun actionFilterByLanguageFragmentToMoreFragment(): ActionFilterByLanguageFragmentToMoreFragment =
            ActionFilterByLanguageFragmentToMoreFragment()

        fun actionFilterByLanguageFragmentToSearchFragment(searchKey: String, providerId: String): ActionFilterByLanguageFragmentToSearchFragment =
            ActionFilterByLanguageFragmentToSearchFragment(searchKey, providerId)
    }
}
