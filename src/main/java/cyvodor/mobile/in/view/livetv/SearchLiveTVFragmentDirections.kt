package cyvodor.mobile.`in`.view.livetv

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BottomWrapper

/** The live TV search screen's actions in the navigation graph app_details (Safe Args form). */
class SearchLiveTVFragmentDirections private constructor() {
    data class ActionSearchLiveTVFragmentToLiveTVBottomSheetFragment(
        val bottomSheetListener: BottomWrapper,
        var channelId: String = "",
        var isFavourite: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchLiveTVFragment_to_liveTVBottomSheetFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("bottomSheetListener", bottomSheetListener)
                putString("channelId", channelId)
                putBoolean("isFavourite", isFavourite)
            }
    }

    data class ActionSearchLiveTVFragmentToFullScreenPlayer(
        var url: String = "",
        var isYT: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchLiveTVFragment_to_fullScreenPlayer

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putBoolean("isYT", isYT)
            }
    }

    companion object {
        fun actionSearchLiveTVFragmentToLiveTVBottomSheetFragment(bottomSheetListener: BottomWrapper):
            ActionSearchLiveTVFragmentToLiveTVBottomSheetFragment =
            ActionSearchLiveTVFragmentToLiveTVBottomSheetFragment(bottomSheetListener)

        fun actionSearchLiveTVFragmentToFullScreenPlayer(): ActionSearchLiveTVFragmentToFullScreenPlayer =
            ActionSearchLiveTVFragmentToFullScreenPlayer()
    }
}
