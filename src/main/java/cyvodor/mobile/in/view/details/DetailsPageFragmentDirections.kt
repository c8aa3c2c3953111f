package cyvodor.mobile.`in`.view.details

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The details page's actions in the navigation graph app_details (Safe Args form). */
class DetailsPageFragmentDirections private constructor() {
    data class ActionDetailsPageFragmentToDetailsFragment(
        var content: String = "nothing",
        var typeId: Int = 1,
        var isMovie: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_detailsPageFragment_to_detailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putInt("typeId", typeId)
                putBoolean("is_movie", isMovie)
            }
    }

    data class ActionDetailsPageFragmentSelf(var content: String = "none", var typeId: String = "nothing") : NavDirections {
        override val actionId: Int = R.id.action_detailsPageFragment_self

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putString("typeId", typeId)
            }
    }

    companion object {
        fun actionDetailsPageFragmentToDetailsFragment(): ActionDetailsPageFragmentToDetailsFragment =
            ActionDetailsPageFragmentToDetailsFragment()

        fun actionDetailsPageFragmentSelf(): ActionDetailsPageFragmentSelf = ActionDetailsPageFragmentSelf()

        fun actionDetailsPageFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_detailsPageFragment_to_loginFragment)
    }
}
