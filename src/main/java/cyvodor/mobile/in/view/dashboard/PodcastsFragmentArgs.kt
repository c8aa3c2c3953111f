package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** The podcast list's arguments (Safe Args form): whether it shows its own header. */
data class PodcastsFragmentArgs(val isHeader: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastsFragmentArgs {
            bundle.classLoader = PodcastsFragmentArgs::class.java.classLoader
            return PodcastsFragmentArgs(bundle.getBoolean("is_header", false))
        }
    }
}
