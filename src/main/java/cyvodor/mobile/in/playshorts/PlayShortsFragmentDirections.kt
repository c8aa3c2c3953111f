package cyvodor.mobile.`in`.playshorts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The shorts player's actions in the navigation graph app_details (Safe Args form). */
class PlayShortsFragmentDirections private constructor() {
    companion object {
        fun actionPlayshortstosubscription(): NavDirections =
            ActionOnlyNavDirections(R.id.action_playshortstosubscription)
    }
}
