package cyvodor.mobile.`in`.view.dashboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The channel form's action in the navigation graph app_details (Safe Args form). */
class CreateChannelFragmentDirections private constructor() {
    companion object {
        fun actionCreateChannelFragmentToCategoryBottomFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createChannelFragment_to_categoryBottomFragment)
    }
}
