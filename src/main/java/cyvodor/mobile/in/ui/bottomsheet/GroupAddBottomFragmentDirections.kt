package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The search result sheet's actions in the navigation graph app_details (Safe Args form). */
class GroupAddBottomFragmentDirections private constructor() {
    data class ActionGroupAddBottomFragmentToFollowersProfileFragment(var creatorPhone: String = "") : NavDirections {
        override val actionId: Int = R.id.action_groupAddBottomFragment_to_followersProfileFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("creatorPhone", creatorPhone) }
    }

    data class ActionGroupAddBottomFragmentToCreateChannelFragment(
        var groupId: String = "",
        var isView: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_groupAddBottomFragment_to_createChannelFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("groupId", groupId)
                putBoolean("isView", isView)
            }
    }

    companion object {
        fun actionGroupAddBottomFragmentToFollowersProfileFragment() = ActionGroupAddBottomFragmentToFollowersProfileFragment()

        fun actionGroupAddBottomFragmentToCreateChannelFragment() = ActionGroupAddBottomFragmentToCreateChannelFragment()
    }
}
