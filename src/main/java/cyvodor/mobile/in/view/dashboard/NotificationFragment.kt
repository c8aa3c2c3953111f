/*
 * Shows the notification layout, and its only behavior is a back button.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cyvodor.mobile.`in`.R

class NotificationFragment : Fragment(R.layout.fragment_notification) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navigateUp pops this destination and returns to the screen that opened it in the
        // navigation graph.
        requireView().findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }


}
