package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BottomWrapper

/** A creator's profile page's actions in the navigation graph app_details (Safe Args form). */
class StoryFragmentDirections private constructor() {
    data class ActionStoryFragmentToGroupDetailsFragment(
        var groupId: String = "",
        var title: String = "",
        var ownerPhone: String = "",
        var isAdmin: Boolean = false,
        var ownerName: String? = null,
        var followers: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_storyFragment_to_groupDetailsFragment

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

    data class ActionStoryFragmentToCreateChannelFragment(
        var groupId: String = "",
        var isView: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_storyFragment_to_createChannelFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("groupId", groupId)
                putBoolean("isView", isView)
            }
    }

    data class ActionStoryFragmentToPostsBottomFragment(val bottomSheetListener: BottomWrapper) : NavDirections {
        override val actionId: Int = R.id.action_storyFragment_to_postsBottomFragment

        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("bottomSheetListener", bottomSheetListener) }
    }

    companion object {
        fun actionStoryFragmentToGroupDetailsFragment() = ActionStoryFragmentToGroupDetailsFragment()

        fun actionStoryFragmentToCreateChannelFragment() = ActionStoryFragmentToCreateChannelFragment()

        fun actionStoryFragmentToPostsBottomFragment(bottomSheetListener: BottomWrapper) =
            ActionStoryFragmentToPostsBottomFragment(bottomSheetListener)
    }
}
