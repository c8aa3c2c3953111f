package cyvodor.mobile.`in`.view.livetv

import android.os.Bundle
import androidx.navigation.NavArgs

/** The live TV search screen's argument (Safe Args form): the text to search for. */
data class SearchLiveTVFragmentArgs(
    val search: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchLiveTVFragmentArgs {
            bundle.classLoader = SearchLiveTVFragmentArgs::class.java.classLoader
            require(bundle.containsKey("search")) { "Required argument \"search\" is missing and does not have an android:defaultValue" }
            return SearchLiveTVFragmentArgs(
                bundle.getString("search") ?: throw IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
