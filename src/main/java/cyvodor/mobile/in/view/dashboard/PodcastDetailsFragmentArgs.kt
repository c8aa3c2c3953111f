package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** The podcast page's arguments (Safe Args form): the podcast's id. */
data class PodcastDetailsFragmentArgs(val podcastId: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastDetailsFragmentArgs {
            bundle.classLoader = PodcastDetailsFragmentArgs::class.java.classLoader
            return PodcastDetailsFragmentArgs(bundle.getString("podcastId") ?: "")
        }
    }
}
