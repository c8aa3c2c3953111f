package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** The "more" grid's arguments (Safe Args form): the rail's query and title. */
data class MoreFragmentArgs(val moreQuery: String = "", val title: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreFragmentArgs {
            bundle.classLoader = MoreFragmentArgs::class.java.classLoader
            return MoreFragmentArgs(bundle.getString("moreQuery") ?: "", bundle.getString("title") ?: "")
        }
    }
}
