package cyvodor.mobile.`in`.view.profile

import android.os.Bundle
import androidx.navigation.NavArgs

/** The group search's arguments (Safe Args form): the text searched for. */
data class ChatDetailsFragmentArgs(val search: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatDetailsFragmentArgs {
            bundle.classLoader = ChatDetailsFragmentArgs::class.java.classLoader
            return ChatDetailsFragmentArgs(
                bundle.getString("search") ?: throw IllegalArgumentException("Required argument \"search\" is missing")
            )
        }
    }
}
