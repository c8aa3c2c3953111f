package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** A followed creator's profile page's arguments (Safe Args form): the creator's phone. */
data class FollowersProfileFragmentArgs(val creatorPhone: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowersProfileFragmentArgs {
            bundle.classLoader = FollowersProfileFragmentArgs::class.java.classLoader
            return FollowersProfileFragmentArgs(bundle.getString("creatorPhone") ?: "")
        }
    }
}
