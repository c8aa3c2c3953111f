package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The details sheet's actions in the navigation graph app_details (Safe Args form). */
class DetailsFragmentDirections private constructor() {
    data class ActionDetailsFragmentToDetailsPageFragment(
        var content: String = "none",
        var typeId: String = "nothing",
        var isMovie: Boolean = false,
        var pageId: String = "0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_detailsFragment_to_detailsPageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putString("typeId", typeId)
                putBoolean("is_movie", isMovie)
                putString("pageId", pageId)
            }
    }

    companion object {
        fun actionDetailsFragmentToDetailsPageFragment(): ActionDetailsFragmentToDetailsPageFragment =
            ActionDetailsFragmentToDetailsPageFragment()

        fun actionDetailsFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_detailsFragment_to_loginFragment)
    }
}
