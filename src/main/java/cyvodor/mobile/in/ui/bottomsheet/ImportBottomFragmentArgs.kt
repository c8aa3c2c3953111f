package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs

/** The member import sheet's arguments (Safe Args form): the group that gets the members. */
data class ImportBottomFragmentArgs(val groupId: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImportBottomFragmentArgs {
            bundle.classLoader = ImportBottomFragmentArgs::class.java.classLoader
            return ImportBottomFragmentArgs(bundle.getString("groupId") ?: "")
        }
    }
}
