package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs

/** The details sheet's arguments (Safe Args form): which title, of which type, from which page. */
data class DetailsFragmentArgs(
    val content: String = "nothing",
    val typeId: Int = 1,
    val isMovie: Boolean = false,
    val pageId: String = "0"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsFragmentArgs {
            bundle.classLoader = DetailsFragmentArgs::class.java.classLoader
            return DetailsFragmentArgs(
                bundle.getString("content") ?: "nothing",
                bundle.getInt("typeId", 1),
                bundle.getBoolean("is_movie", false),
                bundle.getString("pageId") ?: "0"
            )
        }
    }
}
