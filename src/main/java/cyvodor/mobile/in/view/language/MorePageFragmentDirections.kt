package cyvodor.mobile.`in`.view.language

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The see-all page's actions in the navigation graph app_details (Safe Args form). */
class MorePageFragmentDirections private constructor() {
    data class ActionMorePageFragmentToDetailsFragment(
        var content: String = "nothing",
        var typeId: Int = 1,
        var pageId: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_morePageFragment_to_detailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putInt("typeId", typeId)
                putString("pageId", pageId)
            }
    }

    data class ActionMorePageFragmentToDetailsPageFragment(
        var content: String = "none",
        var typeId: String = "nothing",
        var pageId: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_morePageFragment_to_detailsPageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putString("typeId", typeId)
                putString("pageId", pageId)
            }
    }

    data class ActionMorePageFragmentToFullScreenPlayer(
        var url: String = "",
        var isYT: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_morePageFragment_to_fullScreenPlayer

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putBoolean("isYT", isYT)
            }
    }

    companion object {
        fun actionMorePageFragmentToDetailsFragment(): ActionMorePageFragmentToDetailsFragment =
            ActionMorePageFragmentToDetailsFragment()

        fun actionMorePageFragmentToDetailsPageFragment(): ActionMorePageFragmentToDetailsPageFragment =
            ActionMorePageFragmentToDetailsPageFragment()

        fun actionMorePageFragmentToFullScreenPlayer(): ActionMorePageFragmentToFullScreenPlayer =
            ActionMorePageFragmentToFullScreenPlayer()
    }
}
