/*
 * Shows an update prompt in a bottom sheet. Its text comes from the "mgs" argument, and its button
 * opens a market: details link for the package name that CheckPackage returns. The view binding is
 * created in onCreateView, and onViewCreated reads it to fill the text and wire the button.
 */
package cyvodor.mobile.`in`.ui.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import cyvodor.mobile.`in`.databinding.FragmentForceUpdateBinding
import cyvodor.mobile.`in`.utils.CheckPackage

/**
 * Bottom sheet asking the user to update, with mgs as its body text. mgs goes in the arguments, so a
 * sheet that the system recreates shows it again.
 */
class ForceUpdateFragment () : BottomSheetDialogFragment() {
    /**
     * Stores the message under "mgs", the key the mgs getter reads.
     */
    constructor(mgs : String) : this() {
        arguments = bundleOf("mgs" to mgs)
    }
    /**
     * Read from the arguments each time it is used. requireArguments and the !! throw if the
     * fragment has no "mgs" entry.
     */
    val mgs : String get() = requireArguments().getString("mgs")!!
    private var _binding: FragmentForceUpdateBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; earlier access throws.
     */
    private val binding get() = _binding!!
    private  val version : CheckPackage = CheckPackage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the dialog attaches binding.root.
        _binding = FragmentForceUpdateBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.messageText.text = mgs ?:
                "We've rolled out a new version packed with important enhancements and stability updates to make your viewing smoother and more enjoyable.\nTap below to update and unlock the best of ViewNest."

        binding.button.setOnClickListener {
            val src = version.getPackageName(requireContext())
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$src".toUri()))

        }

    }

}
