package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** The chat media screen's arguments (Safe Args form): the media's URL and whether it is an image. */
data class PlayContentFragmentArgs(val url: String = "", val isImg: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayContentFragmentArgs {
            bundle.classLoader = PlayContentFragmentArgs::class.java.classLoader
            return PlayContentFragmentArgs(bundle.getString("url") ?: "", bundle.getBoolean("isImg", false))
        }
    }
}
