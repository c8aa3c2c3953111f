package cyvodor.mobile.`in`.view.dashboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The government news list's actions in the navigation graph app_details (Safe Args form). */
class GovNewsListFragmentDirections private constructor() {
    companion object {
        fun actionGovNewsListFragmentToNewsDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_govNewsListFragment_to_newsDetailFragment)
    }
}
