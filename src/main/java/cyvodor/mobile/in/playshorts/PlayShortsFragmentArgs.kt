package cyvodor.mobile.`in`.playshorts

import android.os.Bundle
import androidx.navigation.NavArgs

/** The shorts player's arguments (Safe Args form): the series and where to start in it. */
data class PlayShortsFragmentArgs(
    val contentId: String = "none",
    val typeId: String = "none",
    val thumbnail: String = "none",
    val seasonId: String = "none",
    val episodeNumber: String = "none",
    val title: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayShortsFragmentArgs {
            bundle.classLoader = PlayShortsFragmentArgs::class.java.classLoader
            return PlayShortsFragmentArgs(
                bundle.getString("contentId") ?: "none",
                bundle.getString("typeId") ?: "none",
                bundle.getString("thumbnail") ?: "none",
                bundle.getString("seasonId") ?: "none",
                bundle.getString("episodeNumber") ?: "none",
                bundle.getString("title") ?: ""
            )
        }
    }
}
