package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** A creator's profile page's arguments (Safe Args form). */
data class StoryFragmentArgs(
    val id: Long = 0L,
    val name: String = "",
    val imgUrl: String = "",
    val isAdmin: Boolean = false,
    val phoneNumber: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryFragmentArgs {
            bundle.classLoader = StoryFragmentArgs::class.java.classLoader
            return StoryFragmentArgs(
                bundle.getLong("id", 0L),
                bundle.getString("name") ?: "",
                bundle.getString("imgUrl") ?: "",
                bundle.getBoolean("isAdmin", false),
                bundle.getString("phoneNumber") ?: ""
            )
        }
    }
}
