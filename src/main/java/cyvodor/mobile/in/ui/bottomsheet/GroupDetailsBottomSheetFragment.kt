/*
 * Shows a bottom sheet of group management actions whose cards depend on isAdmin. Admins get edit,
 * share, delete and import, and everyone else gets only leave. onViewCreated reads the groupId and
 * isAdmin arguments, sets card visibility and binds each card to a ProfileViewModel call or a
 * navigation. ObserveViewModel reacts to the joingrp, grpDelete and sharechl results. On status
 * 200 each one dismisses the sheet: the first two also return to chatMenuFragment, and share opens
 * the system chooser.
 */
package cyvodor.mobile.`in`.ui.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

class GroupDetailsBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var groupDetailsArgs: String
    private var isAdminArgs = false
    private lateinit var viewModel: ProfileViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_group_details_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            groupDetailsArgs =
                GroupDetailsBottomSheetFragmentArgs.fromBundle(it).groupId
            isAdminArgs = GroupDetailsBottomSheetFragmentArgs.fromBundle(it).isAdmin
        }

        // The ViewModel is scoped to this fragment, so only this sheet's observers receive the
        // leave, delete and share results.
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // With isAdmin false only leave_card is visible. With true, leave is hidden and the other
        // four cards are shown.
        requireView().findViewById<MaterialCardView>(R.id.edit_card)
            .setVisibility(if (isAdminArgs) View.VISIBLE else View.GONE)
        requireView().findViewById<MaterialCardView>(R.id.share_card)
            .setVisibility(if (isAdminArgs) View.VISIBLE else View.GONE)
        requireView().findViewById<MaterialCardView>(R.id.leave_card)
            .setVisibility(if (isAdminArgs) View.GONE else View.VISIBLE)
        requireView().findViewById<MaterialCardView>(R.id.delete_card)
            .setVisibility(if (isAdminArgs) View.VISIBLE else View.GONE)
        requireView().findViewById<MaterialCardView>(R.id.import_card)
            .setVisibility(if (isAdminArgs) View.VISIBLE else View.GONE)

        requireView().findViewById<MaterialCardView>(R.id.leave_card).setOnClickListener {
            viewModel.leaveGroup(groupDetailsArgs)
        }
        requireView().findViewById<MaterialCardView>(R.id.delete_card).setOnClickListener {
            viewModel.deleteChannel(groupDetailsArgs)
        }
        requireView().findViewById<MaterialCardView>(R.id.import_card).setOnClickListener {
            val action =
                GroupDetailsBottomSheetFragmentDirections.actionGroupDetailsBottomSheetFragment2ToImportBottomFragment()
            action.groupId = groupDetailsArgs
            findNavController().navigate(action)
        }
        // The edit card is hidden for non-admins, so when it is tapped isAdminArgs is true and
        // isView is passed as false.
        requireView().findViewById<MaterialCardView>(R.id.edit_card).setOnClickListener {
            val action =
                GroupDetailsBottomSheetFragmentDirections.actionGroupDetailsBottomSheetFragment2ToCreateChannelFragment()
            action.groupId = groupDetailsArgs
            action.isEdit = true
            action.isView = !isAdminArgs
            findNavController().navigate(action)
        }


        // Nothing is shared directly here; the chooser opens only after sharechl returns status
        // 200.
        requireView().findViewById<MaterialCardView>(R.id.share_card).setOnClickListener {
            viewModel.shareChannel(groupDetailsArgs)
        }
        ObserveViewModel()
    }

    private fun ObserveViewModel() {
        // After a leave succeeds, popBackStack with inclusive false removes every destination
        // above chatMenuFragment and keeps chatMenuFragment itself.
        viewModel.joingrp.observe(viewLifecycleOwner) { res ->
            if (res.statusCode == 200) {
                dismiss()
                findNavController().popBackStack(R.id.chatMenuFragment, false)
            }
        }

        // A delete that returns any status other than 200 leaves the sheet open and shows no
        // message.
        viewModel.grpDelete.observe(viewLifecycleOwner) { res ->
            if (res.statusCode == 200) {
                dismiss()
                findNavController().popBackStack(R.id.chatMenuFragment,false)
                Toast.makeText(context, "Channel deleted successfully...", Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.sharechl.observe(viewLifecycleOwner) { res ->
            if (res.statusCode == 200) {
                dismiss()
                // Builds an ACTION_SEND intent whose plain-text body is res.result. createChooser
                // with a null title lets the system supply its default chooser title.
                val sendIntent = Intent()
                sendIntent.setAction(Intent.ACTION_SEND)
                sendIntent.putExtra(Intent.EXTRA_TEXT, res.result)
                sendIntent.setType("text/plain")

                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }
        }
    }
}
