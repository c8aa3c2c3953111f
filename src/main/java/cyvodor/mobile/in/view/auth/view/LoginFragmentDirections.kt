package cyvodor.mobile.`in`.view.auth.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The login screen's actions in the navigation graph app_details (Safe Args form). */
class LoginFragmentDirections private constructor() {
    data class ActionLoginFragmentToGroupDetailsFragment(
        var groupId: String = "",
        var title: String = "",
        var ownerPhone: String = "",
        var isAdmin: Boolean = false,
        var ownerName: String = "",
        var followers: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_groupDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("groupId", groupId)
                putString("title", title)
                putString("ownerPhone", ownerPhone)
                putBoolean("isAdmin", isAdmin)
                putString("ownerName", ownerName)
                putInt("followers", followers)
            }
    }

    data class ActionOTPFragment(var phone: String = "", var countryCode: String = "") : NavDirections {
        override val actionId: Int = R.id.action_OTPFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("phone", phone)
                putString("countryCode", countryCode)
            }
    }

    companion object {
        fun actionLoginFragmentToGroupDetailsFragment(): ActionLoginFragmentToGroupDetailsFragment =
            ActionLoginFragmentToGroupDetailsFragment()

        fun actionOTPFragment(): ActionOTPFragment = ActionOTPFragment()

        fun actionDashboardFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboardFragment)

        fun actionLanguageFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_languageFragment)

        fun actionAlertFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_alertFragment)
    }
}
