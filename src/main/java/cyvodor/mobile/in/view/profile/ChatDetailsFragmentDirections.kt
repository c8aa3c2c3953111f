package cyvodor.mobile.`in`.view.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The group search's actions in the navigation graph app_details (Safe Args form). */
class ChatDetailsFragmentDirections private constructor() {
    data class ActionChatDetailsFragmentToGroupDetailsFragment(
        var groupId: String = "",
        var title: String = "",
        var ownerPhone: String = "",
        var isAdmin: Boolean = false,
        var ownerName: String? = null,
        var followers: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatDetailsFragment_to_groupDetailsFragment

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

    data class ActionChatDetailsFragmentToCreateChannelFragment(
        var groupId: String = "",
        var isView: Boolean = false,
        var isFollow: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatDetailsFragment_to_createChannelFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("groupId", groupId)
                putBoolean("isView", isView)
                putBoolean("isFollow", isFollow)
            }
    }

    data class ActionChatDetailsFragmentToFollowersProfileFragment(var creatorPhone: String = "") : NavDirections {
        override val actionId: Int = R.id.action_chatDetailsFragment_to_followersProfileFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("creatorPhone", creatorPhone) }
    }

    data class ActionChatDetailsFragmentToGroupAddBottomFragment(
        var groupId: String = "",
        var isChannel: Boolean = false,
        var phone: String = "",
        var isFollowing: Boolean = false,
        var isOwner: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatDetailsFragment_to_groupAddBottomFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("groupId", groupId)
                putBoolean("isChannel", isChannel)
                putString("phone", phone)
                putBoolean("isFollowing", isFollowing)
                putBoolean("isOwner", isOwner)
            }
    }

    companion object {
        fun actionChatDetailsFragmentToGroupDetailsFragment() = ActionChatDetailsFragmentToGroupDetailsFragment()

        fun actionChatDetailsFragmentToCreateChannelFragment() = ActionChatDetailsFragmentToCreateChannelFragment()

        fun actionChatDetailsFragmentToFollowersProfileFragment() = ActionChatDetailsFragmentToFollowersProfileFragment()

        fun actionChatDetailsFragmentToGroupAddBottomFragment() = ActionChatDetailsFragmentToGroupAddBottomFragment()
    }
}
