package cyvodor.mobile.`in`.view.auth.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyvodor.mobile.`in`.R

/** The OTP screen's actions in the navigation graph app_details (Safe Args form). */
class OTPFragmentDirections private constructor() {
    companion object {
        fun actionOTPFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_OTPFragment_to_dashboardFragment)

        fun actionOTPFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_OTPFragment_to_loginFragment)

        fun actionOTPFragmentToLanguageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_OTPFragment_to_languageFragment)
    }
}
