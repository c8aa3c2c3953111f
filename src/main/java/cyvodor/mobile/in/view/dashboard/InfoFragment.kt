package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import cyvodor.mobile.`in`.R

/** What a kind of channel offers (the create screen's info button); the kind is the title. */
class InfoFragment : Fragment(R.layout.fragment_info) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            view.findViewById<TextView>(R.id.info_title).text = InfoFragmentArgs.fromBundle(it).title
        }
        view.findViewById<MaterialButton>(R.id.close_btn).setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
