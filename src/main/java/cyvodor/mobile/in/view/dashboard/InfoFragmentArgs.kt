package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** The channel info screen's arguments (Safe Args form): the kind of channel. */
data class InfoFragmentArgs(val title: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoFragmentArgs {
            bundle.classLoader = InfoFragmentArgs::class.java.classLoader
            return InfoFragmentArgs(bundle.getString("title") ?: "")
        }
    }
}
