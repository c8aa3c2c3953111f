/*
 * A bottom sheet that lets the user post a link through ProfileViewModel and tells a
 * caller-supplied listener when it closes. onViewCreated gets the view model, reads the
 * BottomWrapper passed in the arguments under "bottomSheetListener", makes the link card open an
 * entry dialog, and starts observing postsCreate. A non-blank entry goes to savePosts with the
 * type "youtube", and a 200 reply shows a toast. onDismiss reads listenerArgs, so the arguments
 * must carry that wrapper before the sheet is shown.
 */
package cyvodor.mobile.`in`.ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BottomWrapper
import cyvodor.mobile.`in`.model.posts.PostsRes
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

class PostsBottomFragment : BottomSheetDialogFragment(){

    private lateinit var viewModel : ProfileViewModel
    private lateinit var listenerArgs : BottomWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the bottom sheet dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_posts_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java)

        arguments?.let {
            val args = it.getSerializable("bottomSheetListener")
            // Throws if the stored value is not a BottomWrapper; with no arguments at all,
            // listenerArgs stays unset.
            listenerArgs = args as BottomWrapper
        }

        val linkCard = requireView().findViewById<MaterialCardView>(R.id.link_card)

        linkCard.setOnClickListener {
            openModal()
        }

        ObserveViewModel()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Needs listenerArgs set in onViewCreated, or the lateinit read throws.
        listenerArgs.listener.onBottomSheetDismissed()
    }

    private fun ObserveViewModel() {
        // Bound to the view lifecycle, so toasts stop once the sheet's view is destroyed.
        viewModel.postsCreate.observe(viewLifecycleOwner) {
            // Any other status code is ignored without a message.
            if(it.statusCode == 200) {
                Toast.makeText(context,"Posts Created successfully...",Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openModal() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.youtubledialogscreen)

        val submit = dialog.findViewById<MaterialButton>(R.id.submit_btn)
        val cancel = dialog.findViewById<MaterialButton>(R.id.cancel_btn)

        val close = dialog.findViewById<ImageView>(R.id.close_dialog)

        val links = dialog.findViewById<EditText>(R.id.qus_name)

        links.requestFocus()

        submit.setOnClickListener {

            // Whitespace-only input leaves the dialog open; the text sent is not trimmed, so "
            // abc " goes as typed.
            if(links.text.trim().isNotEmpty()) {
                viewModel.savePosts("youtube",links.text.toString())
                dialog.dismiss() }
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        close.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
