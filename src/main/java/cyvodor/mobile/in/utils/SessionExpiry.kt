package cyvodor.mobile.`in`.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import cyvodor.mobile.`in`.SplashScreenActivity
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel

/**
 * When the view model's requests find the session expired, signs the user out and starts the app
 * over from its start.
 */
fun observeSessionExpiry(fragment: Fragment, viewModel: PlayableViewModel) {
    viewModel.sessionExpired.observe(fragment.viewLifecycleOwner) { expired ->
        if (expired) {
            SharedPreferencesHelper().Logout()
            fragment.startActivity(
                Intent(fragment.requireContext(), SplashScreenActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
