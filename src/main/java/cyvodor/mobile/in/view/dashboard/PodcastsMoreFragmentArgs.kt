package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** The podcast see-all grid's arguments (Safe Args form): the row's more query and title. */
data class PodcastsMoreFragmentArgs(val moreQuery: String = "", val title: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastsMoreFragmentArgs {
            bundle.classLoader = PodcastsMoreFragmentArgs::class.java.classLoader
            return PodcastsMoreFragmentArgs(bundle.getString("moreQuery") ?: "", bundle.getString("title") ?: "")
        }
    }
}
