package cyvodor.mobile.`in`.view.language

import android.os.Bundle
import androidx.navigation.NavArgs

/** The see-all page's arguments (Safe Args form): the rail's query, title and styles. */
data class MorePageFragmentArgs(
    val moreQuery: String = "",
    val title: String = "",
    val moreStyleId: String = "",
    val styleId: String = "",
    val pageId: String = "0"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MorePageFragmentArgs {
            bundle.classLoader = MorePageFragmentArgs::class.java.classLoader
            return MorePageFragmentArgs(
                bundle.getString("moreQuery") ?: "",
                bundle.getString("title") ?: "",
                bundle.getString("moreStyleId") ?: "",
                bundle.getString("styleId") ?: "",
                bundle.getString("pageId") ?: "0"
            )
        }
    }
}
