/*
 * Shows a title and an overview text in a bottom sheet. Both values are taken from the fragment
 * arguments through OverviewFragmentArgs in onViewCreated and placed in the two bound text views.
 */
package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import cyvodor.mobile.`in`.databinding.FragmentOverviewBinding

/**
 * Takes no constructor arguments; title and overview arrive only through the arguments bundle.
 */
class OverviewFragment : BottomSheetDialogFragment() {
    private  var _binding : FragmentOverviewBinding? = null
    private val binding get() = _binding!!
    /**
     * Both fields are assigned only when arguments exist. Without arguments, reading them in
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var titleArgs : String
    private lateinit var overviewArgs : String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // Keeps the binding so onViewCreated can reach titleText and descriptionText.
       _binding = FragmentOverviewBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle is parsed twice, once for each field, with the same result.
        arguments?.let {
            titleArgs = OverviewFragmentArgs.fromBundle(
                it
            ).title
           overviewArgs = OverviewFragmentArgs.fromBundle(
               it
           ).overview
        }
        binding.titleText.text = titleArgs
        binding.descriptionText.text = overviewArgs
    }

}
