package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** A user's page's arguments (Safe Args form): the user's phone. */
data class Page01FragmentArgs(val phone: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Page01FragmentArgs {
            bundle.classLoader = Page01FragmentArgs::class.java.classLoader
            return Page01FragmentArgs(bundle.getString("phone") ?: "")
        }
    }
}
