package cyvodor.mobile.`in`.view.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cyvodor.mobile.`in`.R

/**
 * Contact us, opened from the profile: how to reach support.
 */
class ContactFragment : Fragment(R.layout.fragment_contact) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
