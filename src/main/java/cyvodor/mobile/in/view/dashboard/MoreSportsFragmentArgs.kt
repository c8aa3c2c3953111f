package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** The sports see-all list's arguments (Safe Args form): the row's more query and title. */
data class MoreSportsFragmentArgs(val moreQuery: String = "", val title: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreSportsFragmentArgs {
            bundle.classLoader = MoreSportsFragmentArgs::class.java.classLoader
            return MoreSportsFragmentArgs(bundle.getString("moreQuery") ?: "", bundle.getString("title") ?: "")
        }
    }
}
