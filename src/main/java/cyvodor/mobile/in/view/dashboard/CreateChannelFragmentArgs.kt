package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

/** The channel form's arguments (Safe Args form): a new channel, or an existing one to edit or view. */
data class CreateChannelFragmentArgs(
    val isEdit: Boolean = false,
    val isView: Boolean = false,
    val groupId: String = "",
    val isFollow: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateChannelFragmentArgs {
            bundle.classLoader = CreateChannelFragmentArgs::class.java.classLoader
            return CreateChannelFragmentArgs(
                bundle.getBoolean("isEdit", false),
                bundle.getBoolean("isView", false),
                bundle.getString("groupId") ?: "",
                bundle.getBoolean("isFollow", false)
            )
        }
    }
}
