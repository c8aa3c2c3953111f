package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs

/** The search result sheet's arguments (Safe Args form): a channel by id or a creator by phone. */
data class GroupAddBottomFragmentArgs(
    val groupId: String = "",
    val isChannel: Boolean = false,
    val phone: String = "",
    val isFollowing: Boolean = false,
    val isOwner: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupAddBottomFragmentArgs {
            bundle.classLoader = GroupAddBottomFragmentArgs::class.java.classLoader
            return GroupAddBottomFragmentArgs(
                bundle.getString("groupId") ?: "",
                bundle.getBoolean("isChannel", false),
                bundle.getString("phone") ?: "",
                bundle.getBoolean("isFollowing", false),
                bundle.getBoolean("isOwner", false)
            )
        }
    }
}
