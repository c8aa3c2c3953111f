package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs

/** The group menu sheet's arguments (Safe Args form): the group and whether the user runs it. */
data class GroupDetailsBottomSheetFragmentArgs(val groupId: String = "", val isAdmin: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupDetailsBottomSheetFragmentArgs {
            bundle.classLoader = GroupDetailsBottomSheetFragmentArgs::class.java.classLoader
            return GroupDetailsBottomSheetFragmentArgs(
                bundle.getString("groupId") ?: "",
                bundle.getBoolean("isAdmin", false)
            )
        }
    }
}
