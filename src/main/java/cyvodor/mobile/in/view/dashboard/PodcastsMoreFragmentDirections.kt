package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The podcast see-all grid's actions in the navigation graph app_details (Safe Args form). */
class PodcastsMoreFragmentDirections private constructor() {
    data class ActionPodcastsMoreFragmentToPodcastDetailsFragment(var podcastId: String = "") : NavDirections {
        override val actionId: Int = R.id.action_podcastsMoreFragment_to_podcastDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("podcastId", podcastId) }
    }

    companion object {
        fun actionPodcastsMoreFragmentToPodcastDetailsFragment(): ActionPodcastsMoreFragmentToPodcastDetailsFragment =
            ActionPodcastsMoreFragmentToPodcastDetailsFragment()
    }
}
