package cyvodor.mobile.`in`.view.auth.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import cyvodor.mobile.`in`.R

/**
 * The alert that the login screen's back button opens (fragment_alert): leave the app, or stay on
 * login.
 */
class AlertFragment : DialogFragment(R.layout.fragment_alert) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.positive_button).setOnClickListener { requireActivity().finish() }
        view.findViewById<Button>(R.id.negative_button).setOnClickListener { dismiss() }
    }
}
