package cyvodor.mobile.`in`.view.details

import android.os.Bundle
import androidx.navigation.NavArgs

/** The details page's arguments (Safe Args form): which title, of which type, from which page. */
data class DetailsPageFragmentArgs(
    val content: String = "none",
    val typeId: String = "nothing",
    val isMovie: Boolean = false,
    val pageId: String = "0"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsPageFragmentArgs {
            bundle.classLoader = DetailsPageFragmentArgs::class.java.classLoader
            return DetailsPageFragmentArgs(
                bundle.getString("content") ?: "none",
                bundle.getString("typeId") ?: "nothing",
                bundle.getBoolean("is_movie", false),
                bundle.getString("pageId") ?: "0"
            )
        }
    }
}
