package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** A group page's arguments (Safe Args form). */
data class GroupDetailsFragmentArgs(
    val groupId: String = "",
    val title: String = "",
    val ownerPhone: String = "",
    val isAdmin: Boolean = false,
    val ownerName: String? = null,
    val followers: Int = 0,
    val verified: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupDetailsFragmentArgs {
            bundle.classLoader = GroupDetailsFragmentArgs::class.java.classLoader
            return GroupDetailsFragmentArgs(
                bundle.getString("groupId") ?: "",
                bundle.getString("title") ?: "",
                bundle.getString("ownerPhone") ?: "",
                bundle.getBoolean("isAdmin", false),
                bundle.getString("ownerName"),
                bundle.getInt("followers", 0),
                bundle.getString("verified")
            )
        }
    }
}
