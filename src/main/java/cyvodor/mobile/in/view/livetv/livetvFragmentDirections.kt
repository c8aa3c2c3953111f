package cyvodor.mobile.`in`.view.livetv

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BottomWrapper

/**
 * The live TV screen's actions in the navigation graph app_details (Safe Args form). Callers set
 * some arguments as properties and others through the Java form's setters, which return the
 * action.
 */
class livetvFragmentDirections private constructor() {
    data class ActionLivetvFragmentToLiveTVBottomSheetFragment(
        val bottomSheetListener: BottomWrapper,
        var channelId: String = "",
        var isFavourite: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_livetvFragment_to_liveTVBottomSheetFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("bottomSheetListener", bottomSheetListener)
                putString("channelId", channelId)
                putBoolean("isFavourite", isFavourite)
            }
    }

    data class ActionLivetvFragmentToAdsPlayerActivity(
        var items: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_livetvFragment_to_adsPlayerActivity

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("items", items)
            }
    }

    data class ActionLivetvFragmentToSearchLiveTVFragment(
        val search: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_livetvFragment_to_searchLiveTVFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("search", search)
            }
    }

    data class ActionLivetvFragmentToFilterByLanguageFragment(
        var page: String = "none",
        var moreQuery: String = "none",
        var name: String = "none",
        var providerId: String = "none",
        var typeId: String = "none",
        var isSearch: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_livetvFragment_to_filterByLanguageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("page", page)
                putString("moreQuery", moreQuery)
                putString("name", name)
                putString("providerId", providerId)
                putString("typeId", typeId)
                putBoolean("isSearch", isSearch)
            }

        fun setPage(page: String) = apply { this.page = page }
        fun setMoreQuery(moreQuery: String) = apply { this.moreQuery = moreQuery }
        fun setName(name: String) = apply { this.name = name }
        fun setProviderId(providerId: String) = apply { this.providerId = providerId }
        fun setTypeId(typeId: String) = apply { this.typeId = typeId }
        fun setIsSearch(isSearch: Boolean) = apply { this.isSearch = isSearch }
    }

    data class ActionLivetvFragmentToMorePageFragment(
        var moreQuery: String = "",
        var title: String = "",
        var moreStyleId: String = "",
        var styleId: String = "",
        var division: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_livetvFragment_to_morePageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("moreQuery", moreQuery)
                putString("title", title)
                putString("moreStyleId", moreStyleId)
                putString("styleId", styleId)
                putString("division", division)
            }

        fun setMoreQuery(moreQuery: String) = apply { this.moreQuery = moreQuery }
        fun setTitle(title: String) = apply { this.title = title }
        fun setMoreStyleId(moreStyleId: String) = apply { this.moreStyleId = moreStyleId }
        fun setStyleId(styleId: String) = apply { this.styleId = styleId }
        fun setDivision(division: String) = apply { this.division = division }
    }

    data class ActionLivetvFragmentToFullScreenPlayer(
        var url: String = "",
        var isYT: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_livetvFragment_to_fullScreenPlayer

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putBoolean("isYT", isYT)
            }

        fun setUrl(url: String) = apply { this.url = url }
        fun setIsYT(isYT: Boolean) = apply { this.isYT = isYT }
    }

    companion object {
        fun actionLivetvFragmentToLiveTVBottomSheetFragment(bottomSheetListener: BottomWrapper):
            ActionLivetvFragmentToLiveTVBottomSheetFragment =
            ActionLivetvFragmentToLiveTVBottomSheetFragment(bottomSheetListener)

        fun actionLivetvFragmentToAdsPlayerActivity(): ActionLivetvFragmentToAdsPlayerActivity =
            ActionLivetvFragmentToAdsPlayerActivity()

        fun actionLivetvFragmentToSearchLiveTVFragment(search: String): NavDirections =
            ActionLivetvFragmentToSearchLiveTVFragment(search)

        fun actionLivetvFragmentToFilterByLanguageFragment(): ActionLivetvFragmentToFilterByLanguageFragment =
            ActionLivetvFragmentToFilterByLanguageFragment()

        fun actionLivetvFragmentToMorePageFragment(): ActionLivetvFragmentToMorePageFragment =
            ActionLivetvFragmentToMorePageFragment()

        fun actionLivetvFragmentToFullScreenPlayer(): ActionLivetvFragmentToFullScreenPlayer =
            ActionLivetvFragmentToFullScreenPlayer()
    }
}
