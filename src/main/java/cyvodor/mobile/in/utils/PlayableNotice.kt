package cyvodor.mobile.`in`.utils

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel

/**
 * Shows the notices of the view model's playable requests, each in a dialog that the user closes:
 * why the customer may not watch (subscriptionState) and what failed (errorMessage).
 */
fun Fragment.observeNoticeForFragment(viewModel: PlayableViewModel) {
    viewModel.subscriptionState.observe(viewLifecycleOwner) { showNotice(it.userMessage) }
    viewModel.errorMessage.observe(viewLifecycleOwner) { showNotice(it) }
}

private fun Fragment.showNotice(message: String) {
    MaterialAlertDialogBuilder(requireContext())
        .setMessage(message)
        .setNeutralButton("close") { dialog, _ -> dialog.dismiss() }
        .show()
}
