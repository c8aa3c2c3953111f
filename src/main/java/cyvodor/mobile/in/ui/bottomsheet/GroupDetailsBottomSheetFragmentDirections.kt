package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The group menu sheet's actions in the navigation graph app_details (Safe Args form). */
class GroupDetailsBottomSheetFragmentDirections private constructor() {
    data class ActionGroupDetailsBottomSheetFragment2ToImportBottomFragment(var groupId: String = "") : NavDirections {
        override val actionId: Int = R.id.action_groupDetailsBottomSheetFragment2_to_importBottomFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("groupId", groupId) }
    }

    data class ActionGroupDetailsBottomSheetFragment2ToCreateChannelFragment(
        var groupId: String = "",
        var isEdit: Boolean = false,
        var isView: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_groupDetailsBottomSheetFragment2_to_createChannelFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("groupId", groupId)
                putBoolean("isEdit", isEdit)
                putBoolean("isView", isView)
            }
    }

    companion object {
        fun actionGroupDetailsBottomSheetFragment2ToImportBottomFragment() =
            ActionGroupDetailsBottomSheetFragment2ToImportBottomFragment()

        fun actionGroupDetailsBottomSheetFragment2ToCreateChannelFragment() =
            ActionGroupDetailsBottomSheetFragment2ToCreateChannelFragment()
    }
}
