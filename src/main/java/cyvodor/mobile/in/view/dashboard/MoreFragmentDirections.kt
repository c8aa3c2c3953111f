package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The "more" grid's actions in the navigation graph app_details (Safe Args form). */
class MoreFragmentDirections private constructor() {
    data class ActionMoreFragmentToDetailsFragment(var content: String = "nothing", var typeId: Int = 1) : NavDirections {
        override val actionId: Int = R.id.action_moreFragment_to_detailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putInt("typeId", typeId)
            }
    }

    data class ActionMoreFragmentToDetailsPageFragment(var content: String = "none", var typeId: String = "nothing") : NavDirections {
        override val actionId: Int = R.id.action_moreFragment_to_detailsPageFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("content", content)
                putString("typeId", typeId)
            }
    }

    companion object {
        fun actionMoreFragmentToDetailsFragment(): ActionMoreFragmentToDetailsFragment =
            ActionMoreFragmentToDetailsFragment()

        fun actionMoreFragmentToDetailsPageFragment(): ActionMoreFragmentToDetailsPageFragment =
            ActionMoreFragmentToDetailsPageFragment()
    }
}
