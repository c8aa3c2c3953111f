package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The own-groups list's action in the navigation graph app_details (Safe Args form). */
class OwngrpFragmentDirections private constructor() {
    data class ActionOwngrpFragmentToGroupDetailsFragment(
        var groupId: String = "",
        var title: String = "",
        var ownerPhone: String = "",
        var isAdmin: Boolean = false,
        var ownerName: String? = null,
        var followers: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_owngrpFragment_to_groupDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("groupId", groupId)
                putString("title", title)
                putString("ownerPhone", ownerPhone)
                putBoolean("isAdmin", isAdmin)
                putString("ownerName", ownerName)
                putInt("followers", followers)
            }
    }

    companion object {
        fun actionOwngrpFragmentToGroupDetailsFragment() = ActionOwngrpFragmentToGroupDetailsFragment()
    }
}
