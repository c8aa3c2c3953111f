/*
 * Shows a bottom sheet of actions for either a group or a creator, chosen by the isChannel
 * navigation argument. onViewCreated copies the Safe Args bundle into fields and asks
 * ProfileViewModel to load group details or creator content. It then binds each card to a
 * ViewModel call or a navigation action. ObserveViewModel shows or hides cards from the grpcontent
 * result and closes the sheet when joingrp reports status 200. Arguments must be present, because
 * the listeners and observers read the lateinit fields they fill.
 */
package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

class GroupAddBottomFragment : BottomSheetDialogFragment() {
    /**
     * Holds groupId converted with toString, so the field stays a String whatever type the
     * argument has.
     */
    private lateinit var groupIdArgs: String
    private var isChannelArgs = false
    private lateinit var phoneArgs: String
    private var isFollowingArgs = false
    private var isOwnerArgs = false
    private lateinit var profileViewModel: ProfileViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_group_add_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            groupIdArgs = GroupAddBottomFragmentArgs.fromBundle(it).groupId.toString()
            isChannelArgs = GroupAddBottomFragmentArgs.fromBundle(it).isChannel
            phoneArgs = GroupAddBottomFragmentArgs.fromBundle(it).phone
            isFollowingArgs = GroupAddBottomFragmentArgs.fromBundle(it).isFollowing
            isOwnerArgs = GroupAddBottomFragmentArgs.fromBundle(it).isOwner
        }

        // Passing this scopes the ViewModel to this fragment, so load results and click results
        // reach only this sheet's observers.
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // The else-if is the plain negation, so exactly one load runs: group details for a
        // channel, creator content otherwise.
        if (isChannelArgs) {
            profileViewModel.getGroupDetails(groupIdArgs)
        } else if (!isChannelArgs) {
            profileViewModel.getCreatorContent(phoneArgs)
        }

        // Initialize your card views using findViewById
        val creatorCard = requireView().findViewById<MaterialCardView>(R.id.creator_card)
        // Opens the followers profile for phoneArgs; the orange tint is applied after navigate
        // returns.
        creatorCard.setOnClickListener {
            val action =
                GroupAddBottomFragmentDirections.actionGroupAddBottomFragmentToFollowersProfileFragment()
            action.creatorPhone = phoneArgs
            findNavController().navigate(action)
            creatorCard.setCardBackgroundColor(creatorCard.context.resources.getColor(R.color.orange001))
        }

        val followCard = requireView().findViewById<MaterialCardView>(R.id.follow_card)
        // followCreator(true, ...) follows and the unfollow card below passes false. Neither
        // result is observed here, so these clicks leave the sheet open.
        followCard.setOnClickListener {
            // Handle clicking on follow_card
            profileViewModel.followCreator(true, phoneArgs)
            followCard.setCardBackgroundColor(followCard.context.resources.getColor(R.color.orange001))
        }

        val editCard = requireView().findViewById<MaterialCardView>(R.id.edit_card)
        editCard.setOnClickListener {
            // Handle clicking on edit_card
            editCard.setCardBackgroundColor(editCard.context.resources.getColor(R.color.orange001))
            // Opens the channel screen for this group with isView set to true.
            val action =
                GroupAddBottomFragmentDirections.actionGroupAddBottomFragmentToCreateChannelFragment()
            action.isView = true
            action.groupId = groupIdArgs
            findNavController().navigate(action)

        }

        val unfollowCard = requireView().findViewById<MaterialCardView>(R.id.unfollow_card)
        unfollowCard.setOnClickListener {
            // Handle clicking on unfollow_card
            profileViewModel.followCreator(false, phoneArgs)
            unfollowCard.setCardBackgroundColor(unfollowCard.context.resources.getColor(R.color.orange001))
        }

        val addCard = requireView().findViewById<MaterialCardView>(R.id.add_card)
        addCard.setOnClickListener {
            // Handle clicking on add_card
            profileViewModel.joinGroup(groupIdArgs)
            addCard.setCardBackgroundColor(addCard.context.resources.getColor(R.color.orange001))
        }

        val leaveCard = requireView().findViewById<MaterialCardView>(R.id.leave_card)
        leaveCard.setOnClickListener {
            // Handle clicking on leave_card
            profileViewModel.leaveGroup(groupIdArgs)
            leaveCard.setCardBackgroundColor(leaveCard.context.resources.getColor(R.color.orange001))
        }

        // Observers are added after the loads are requested. LiveData still hands a new observer
        // its latest value, so a result that arrives early is not lost.
        ObserveViewModel()
    }

    private fun ObserveViewModel() {
        // For a channel, a member who is not the owner sees leave and not add, and an owner sees
        // neither. For a creator, follow shows only when not yet following and not the user's own
        // creator, and unfollow only when following. The user's own creator hides both.
        profileViewModel.grpcontent.observe(viewLifecycleOwner) { res ->
            if (isChannelArgs) {
                requireView().findViewById<MaterialCardView>(R.id.edit_card)
                    .setVisibility(View.VISIBLE)

                requireView().findViewById<MaterialCardView>(R.id.add_card)
                    .setVisibility(if (!res.data.isChannelUser && !res.data.isChannelOwner) View.VISIBLE else View.GONE)

                requireView().findViewById<MaterialCardView>(R.id.leave_card)
                    .setVisibility(if (res.data.isChannelUser && !res.data.isChannelOwner) View.VISIBLE else View.GONE)
            } else if (!isChannelArgs) {
                requireView().findViewById<MaterialCardView>(R.id.creator_card)
                    .setVisibility(View.VISIBLE)

                requireView().findViewById<MaterialCardView>(R.id.follow_card)
                    .setVisibility(if (!res.data.isFollowing && !res.data.isOwnCreator) View.VISIBLE else View.GONE)

                requireView().findViewById<MaterialCardView>(R.id.unfollow_card)
                    .setVisibility(if (res.data.isFollowing && !res.data.isOwnCreator) View.VISIBLE else View.GONE)
            }
        }

        // Only status 200 dismisses the sheet, and any other code leaves it open with the tapped
        // card tinted.
        profileViewModel.joingrp.observe(viewLifecycleOwner) { res ->
            if (res.statusCode == 200) {
                dismiss()
            }
        }
    }
}
