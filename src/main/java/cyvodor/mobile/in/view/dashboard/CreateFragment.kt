/*
 * Handles taps on the create screen. The info icon opens the info page with the title "Free". The
 * free-channel card opens channel creation. The close button goes back. Both navigations use
 * generated direction objects through the NavController.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import cyvodor.mobile.`in`.R

class CreateFragment : Fragment(R.layout.fragment_create) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.info1).setOnClickListener {
            val action = CreateFragmentDirections.actionCreateFragmentToInfoFragment().apply {
                // The title argument labels the info page that opens from the free option.
                this.setTitle("Free")
            }
            findNavController().navigate(action)
        }
        requireView().findViewById<MaterialButton>(R.id.close_btn).setOnClickListener {
            // Closes the screen the same way the system back action would, rather than through a
            // navigation action.
            requireActivity().onBackPressed()
        }

        requireView().findViewById<MaterialCardView>(R.id.free_chl).setOnClickListener {
            val action = CreateFragmentDirections.actionCreateFragmentToCreateChannelFragment()
            findNavController().navigate(action)
        }
    }


}
