package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The podcast list's actions in the navigation graph app_details (Safe Args form). */
class PodcastsFragmentDirections private constructor() {
    data class ActionPodcastsFragmentToPodcastDetailsFragment(var podcastId: String = "") : NavDirections {
        override val actionId: Int = R.id.action_podcastsFragment_to_podcastDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("podcastId", podcastId) }
    }

    data class ActionPodcastsFragmentToPodcastsMoreFragment(
        var moreQuery: String = "",
        var title: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_podcastsFragment_to_podcastsMoreFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("moreQuery", moreQuery)
                putString("title", title)
            }
    }

    companion object {
        fun actionPodcastsFragmentToPodcastDetailsFragment(): ActionPodcastsFragmentToPodcastDetailsFragment =
            ActionPodcastsFragmentToPodcastDetailsFragment()

        fun actionPodcastsFragmentToPodcastsMoreFragment(): ActionPodcastsFragmentToPodcastsMoreFragment =
            ActionPodcastsFragmentToPodcastsMoreFragment()
    }
}
