package cyvodor.mobile.`in`.view.language

import android.os.Bundle
import androidx.navigation.NavArgs

/** The browse page's arguments (Safe Args form): which page to load and how to title it. */
data class FilterByLanguageFragmentArgs(
    val page: String = "none",
    val moreQuery: String = "none",
    val name: String = "none",
    val providerId: String = "none",
    val typeId: String = "none",
    val isSearch: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterByLanguageFragmentArgs {
            bundle.classLoader = FilterByLanguageFragmentArgs::class.java.classLoader
            return FilterByLanguageFragmentArgs(
                bundle.getString("page") ?: "none",
                bundle.getString("moreQuery") ?: "none",
                bundle.getString("name") ?: "none",
                bundle.getString("providerId") ?: "none",
                bundle.getString("typeId") ?: "none",
                bundle.getBoolean("isSearch", false)
            )
        }
    }
}
