/*
 * Shows one group's detail screen: it copies the navigation arguments into fields, fills the
 * header views, and hosts one child screen per tab in a container. The selected tab index lives in
 * an activity-scoped view model. On view creation the stored index picks both the tab and its
 * child screen, and the tab listener writes each new index back, so the choice survives returning
 * to this screen. The title is set on every resume, preferring the view model's group title, and
 * the fragment clears that title when it is destroyed.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.profile.FollowPollFragment
import cyvodor.mobile.`in`.view.profile.GoLiveFragment
import cyvodor.mobile.`in`.view.profile.PollScreenFragment
import cyvodor.mobile.`in`.view.profile.QRCodeFragment
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

class GroupDetailsFragment : Fragment(R.layout.fragment_group_details) {
    private val viewModel: UtilsViewModel by activityViewModels()
    /**
     * These lateinit fields are assigned only inside the arguments block below and are read right
     * after it, so the fragment must always be given arguments.
     */
    private lateinit var titleArgs: String
    private lateinit var ownerNameArgs: String
    private lateinit var groupIdArgs: String
    private lateinit var phoneArgs: String
    private lateinit var totalUsersArgs: String
    private lateinit var verified: String
    private var isAdminArgs: Boolean = false
    private val prefer = SharedPreferencesHelper()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            titleArgs = GroupDetailsFragmentArgs.fromBundle(it).title
            groupIdArgs = GroupDetailsFragmentArgs.fromBundle(it).groupId
            phoneArgs = GroupDetailsFragmentArgs.fromBundle(it).ownerPhone
            isAdminArgs = GroupDetailsFragmentArgs.fromBundle(it).isAdmin
            // The owner name, follower count and verified value go through toString, so a null
            // argument becomes the text "null"; later checks test for that text.
            ownerNameArgs = GroupDetailsFragmentArgs.fromBundle(it).ownerName.toString()
            totalUsersArgs = GroupDetailsFragmentArgs.fromBundle(it).followers.toString()
            verified = GroupDetailsFragmentArgs.fromBundle(it).verified.toString()

        }
        view.findViewById<ImageButton>(R.id.details_back).setOnClickListener {
            findNavController().navigateUp()
        }
        // For example, a followers argument of 12 shows "12 Followers".
        view.findViewById<TextView>(R.id.follow_txt).text = "$totalUsersArgs Followers"

        view.findViewById<MaterialCardView>(R.id.owner_card).setOnClickListener {
            val action =
                GroupDetailsFragmentDirections.actionGroupDetailsFragmentToStoryFragment()
            action.phoneNumber = phoneArgs
            action.isAdmin = isAdminArgs
            findNavController().navigate(action)
        }

        view.findViewById<MaterialButton>(R.id.menu_btn).setOnClickListener {

            val action =
                GroupDetailsFragmentDirections.actionGroupDetailsFragmentToGroupDetailsBottomSheetFragment()
            action.groupId = groupIdArgs
            action.isAdmin = isAdminArgs
            findNavController().navigate(action)
        }

        val grpTabs: TabLayout = view.findViewById<TabLayout>(R.id.group_detail_tab)
        // The stored tab index must be non-null here because of the non-null assertion. An index
        // outside the tab range makes getTabAt return null, so no tab is selected.
        val selectedTab = grpTabs.getTabAt(viewModel.groupDetailstabLocation.value!!)
        // The tab is selected before the listener is attached, so no listener callback fires; the
        // when block below loads the matching child screen itself.
        selectedTab?.select()

        // Both an empty name and the text "null" show as a blank owner name.
        val name = if (ownerNameArgs.isEmpty()) "" else if (ownerNameArgs == "null") "" else ownerNameArgs
        view.findViewById<TextView>(R.id.grp_owner).apply {
            text = name
        }

        // The verified value is loaded by Glide as an image for the badge; if it is empty or
        // "null", the badge is hidden instead.
        if (verified.isNotEmpty()) {
            if(verified != "null") {
                Glide.with(view.findViewById<ImageView>(R.id.ivVerified)).load(verified).fitCenter()
                    .into(view.findViewById(R.id.ivVerified))
            } else {
                view.findViewById<ImageView>(R.id.ivVerified).visibility = View.GONE
            }
        } else {
            view.findViewById<ImageView>(R.id.ivVerified).visibility = View.GONE
        }
        // Restore the content of the last selected tab
        when (viewModel.groupDetailstabLocation.value) {
            0 -> {
                replacFragments(
                    BroadCastFragment(
                        groupIdArgs,
                        isAdminArgs,
                        titleArgs,
                        phoneArgs
                    )
                )
            }

            1 -> replacFragments(ChatFragment(groupIdArgs, titleArgs))
            2 -> {
                // Tab 2 shows the poll management screen only when the owner phone equals the
                // phone stored in preferences, and the follow poll screen otherwise.
                if (phoneArgs == prefer.getPhone()) {
                    replacFragments(
                        PollScreenFragment(
                            groupIdArgs,
                            titleArgs
                        )
                    )

                } else {
                    replacFragments(FollowPollFragment(groupIdArgs))
                }
            }

            3 -> replacFragments(QRCodeFragment(groupIdArgs))
            4 -> replacFragments(GoLiveFragment())
        }
        view.findViewById<TabLayout>(R.id.group_detail_tab).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position is read from the tab layout rather than from the tab parameter.
                // Each branch swaps the child screen and stores the index for the next restore.
                when (view.findViewById<TabLayout>(R.id.group_detail_tab).selectedTabPosition) {
                    0 -> {
                        replacFragments(BroadCastFragment(groupIdArgs, isAdminArgs, titleArgs, phoneArgs))
                        viewModel.groupDetailstabLocation.value = 0

                    }

                    1 -> {
                        replacFragments(ChatFragment(groupIdArgs, titleArgs))
                        viewModel.groupDetailstabLocation.value = 1

                    }

                    2 -> {
                        replacFragments(if (phoneArgs == prefer.getPhone()) PollScreenFragment(groupIdArgs, titleArgs) else FollowPollFragment(groupIdArgs))
                        viewModel.groupDetailstabLocation.value = 2
                    }

                    3 -> {
                        replacFragments(QRCodeFragment(groupIdArgs))
                        viewModel.groupDetailstabLocation.value = 3
                    }

                    4 -> {
                        viewModel.groupDetailstabLocation.value = 4
                        replacFragments(GoLiveFragment())
                    }
                }
            }

            // Reselecting the current tab does nothing, so the existing child screen and its state
            // are kept.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        showtitle()
    }


    private fun showtitle() {
        // A non-empty view model title wins: a title of "Team" shows "Team". If it is empty and
        // the argument is "no", "No Title" is shown. Otherwise the argument title is shown.
        if (viewModel.groupTitle.value.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.grp_title).text =
                if (titleArgs == "no") "No Title" else titleArgs
        } else {
            requireView().findViewById<TextView>(R.id.grp_title).text =
                viewModel.groupTitle.value
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is shared with the activity, so the title is cleared here to keep it from
        // showing on the next group opened.
        viewModel.groupTitle.value = ""
    }

    /**
     * Replace removes whatever child is in the container before adding the new one. Commit
     * schedules the transaction and does not run it at once.
     */
    private fun replacFragments(fragment: Fragment) {
        val fragmentmanager = childFragmentManager
        val fragmentTransaction = fragmentmanager.beginTransaction()
        fragmentTransaction.replace(R.id.group_detali_container, fragment)
        fragmentTransaction.commit()
    }
}
