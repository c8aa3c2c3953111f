/*
 * Searches channels and users for a term taken from the navigation arguments and shows the matches
 * in one list, with two tabs choosing which half of the result is shown. callSearch asks
 * BrandHubViewModel for results; the brands observer stores the whole response in allList and
 * gives the adapter either its group list or its creator list, depending on the selected tab. The
 * tab listener swaps lists from allList without a new request and saves the tab index in the
 * activity-scoped UtilsViewModel, which restores it on return. Join, leave and navigation actions
 * come back from the adapter's three callbacks.
 */
package cyvodor.mobile.`in`.view.profile

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.SearchDetailsAdapter
import cyvodor.mobile.`in`.model.BrandHubList.BrandHubRes
import cyvodor.mobile.`in`.model.BrandHubList.Result
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

class ChatDetailsFragment : Fragment(R.layout.fragment_chat_details) {
    private lateinit var groupListAdapter: SearchDetailsAdapter
    private lateinit var viewmodel: BrandHubViewModel
    private lateinit var profileViewModel: ProfileViewModel

    private val utilsViewModel: UtilsViewModel by activityViewModels()
    /**
     * Last search response; tab changes read from it, so it stays uninitialized until the first
     * result arrives.
     */
    private lateinit var allList: BrandHubRes

    private lateinit var searchArgs: String


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The three lambdas are the adapter's callbacks: item click, profile click and join/leave
        // button, in that order.
        groupListAdapter = SearchDetailsAdapter(mutableListOf(), { search -> chatInfo(search) },
            { follow -> profileInfo(follow) },
            { join -> clickBtn(join) })
        // Both view models are scoped to this fragment, so their LiveData is dropped when the
        // fragment is destroyed.
        viewmodel = ViewModelProvider(this)[BrandHubViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]


        arguments?.let {

            // searchArgs is lateinit, so the setText and first search below depend on arguments
            // being present here.
            searchArgs = ChatDetailsFragmentArgs.fromBundle(it).search.toString()

        }
        requireView().findViewById<RecyclerView>(R.id.search_recycle).apply {
            adapter = groupListAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        requireView().findViewById<TextInputLayout>(R.id.search_edt)
            .setEndIconOnClickListener {
                val s =
                    requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.text
                // An empty or missing field starts no search; any non-empty text, spaces included,
                // is sent as is.
                if (s != null && s.length > 0) {
                    callSearch(s.toString())
                }

            }

        // Selecting the saved tab here happens before tablIstener is attached, so this selection
        // does not change heading_txt or searchPOS.
        val pos = utilsViewModel.searchPOS.value

        pos?.let {
            val tab: TabLayout.Tab? =
                requireView().findViewById<TabLayout>(R.id.search_tabLayout).getTabAt(pos)
            tab?.select()

        }

        requireView().findViewById<TextInputLayout>(R.id.search_edt).editText!!.setText(searchArgs)
        // The first request is issued before the observer is attached; LiveData still delivers the
        // latest value once ObserveViewModel subscribes.
        callSearch(searchArgs)
        requireView().findViewById<TextInputLayout>(R.id.search_edt)
            .setStartIconOnClickListener {
                requireActivity().onBackPressed()
            }

        requireView().findViewById<TabLayout>(R.id.search_tabLayout).addOnTabSelectedListener(
            tablIstener
        )


        ObserveViewModel()
    }


    /**
     * Toggles membership: a non-member joins and a member leaves. The list refreshes only through
     * the joingrp observer.
     */
    private fun clickBtn(join: Result) {
        if (!join.isChannelUser) {
            profileViewModel.joinGroup(join.id)
        } else {
            profileViewModel.leaveGroup(join.id)
        }


    }


    private fun callSearch(s: String) {
        viewmodel.getSearchGrps(s)
    }

    /**
     * Switching tabs uses the cached response rather than searching again. The boolean passed to
     * getGrpList is true for the channel list and false for the user list.
     */
    private val tablIstener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (requireView().findViewById<TabLayout>(R.id.search_tabLayout).selectedTabPosition) {
                    0 -> {
                        requireView().findViewById<TextView>(R.id.heading_txt).text = "Channels"
                        // Before any result has arrived, a tab switch only changes the heading and
                        // saved position; the observer later picks the list for whatever tab is
                        // then selected.
                        if (::allList.isInitialized) groupListAdapter.getGrpList(allList.group, true)
                        utilsViewModel.searchPOS.value = 0

                    }
                    1 -> {
                        requireView().findViewById<TextView>(R.id.heading_txt).text = "Users"
                        if (::allList.isInitialized) groupListAdapter.getGrpList(allList.creator, false)
                        utilsViewModel.searchPOS.value = 1
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }


        }

    /**
     * Destination depends on the current tab, not on the item itself, so the same Result type
     * opens a channel screen on tab 0 and a user profile on tab 1.
     */
    private fun profileInfo(follow: Result) {
        when (requireView().findViewById<TabLayout>(R.id.search_tabLayout).selectedTabPosition) {
            0 -> {
                // Members go to the group details screen, with the owner flag passed as isAdmin.
                // Non-members open the create-channel screen in view mode, where isFollow is
                // always false because this branch runs only when isChannelUser is false.
                if (follow.isChannelUser) {

                    val action =
                        ChatDetailsFragmentDirections.actionChatDetailsFragmentToGroupDetailsFragment()
                    action.groupId = follow.id
                    action.isAdmin = follow.isChannelOwner
                    action.title = follow.name
                    action.ownerPhone = follow.phone
                    action.ownerName = follow.creatorName
                    action.followers = follow.totalUser
                    findNavController().navigate(action)
                } else {
                    val action =
                        ChatDetailsFragmentDirections.actionChatDetailsFragmentToCreateChannelFragment()
                    action.groupId = follow.id
                    action.isView = true
                    action.isFollow = follow.isChannelUser
                    findNavController().navigate(action)
                }
            }
            1 -> {
                val action =
                    ChatDetailsFragmentDirections.actionChatDetailsFragmentToFollowersProfileFragment()
                action.creatorPhone = follow.phone
                findNavController().navigate(action)
            }
        }
    }


    /**
     * Opens the bottom sheet for an item; any exception from building or navigating the action is
     * only printed, so a failed navigation leaves the user on this screen.
     */
    private fun chatInfo(h: Result) {
        Log.d("group", h.toString())
       try {
           val action =
               ChatDetailsFragmentDirections.actionChatDetailsFragmentToGroupAddBottomFragment()
           action.groupId = h.id
           // Tab 0 marks the item as a channel; tab 1 and any other index count as not a channel.
           action.isChannel =
               when (requireView().findViewById<TabLayout>(R.id.search_tabLayout).selectedTabPosition) {
                   0 -> true
                   1 -> false
                   else -> false
               }
           // A null or empty phone is passed as an empty string, so the destination always gets a
           // non-null value.
           action.phone = if (h.phone.isNullOrEmpty()) {
               ""
           } else {
               h.phone
           }
           action.isFollowing = h.isFollowing
           action.isOwner = h.isChannelOwner
           findNavController().navigate(action)
       }catch (e:Exception){
           e.printStackTrace()
       }

    }


    /**
     * Attaches both observers to viewLifecycleOwner so they stop when the view is destroyed.
     */
    private fun ObserveViewModel() {

        // Each response replaces allList, then updates the empty-state texts and the list for the
        // selected tab only.
        viewmodel.brands.observe(viewLifecycleOwner, Observer {
            allList = it

            // For example, a result with 3 groups and 0 creators on tab 0 hides txt1 and msg_txt
            // and shows the 3 groups. On tab 1 the same result shows both texts and an empty list.
            when (requireView().findViewById<TabLayout>(R.id.search_tabLayout).selectedTabPosition) {
                0 -> {
                    requireView().findViewById<TextView>(R.id.txt1).visibility =
                        if (it.group.size > 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    requireView().findViewById<TextView>(R.id.msg_txt).visibility =
                        if (it.group.size > 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    // The message is set even when it is hidden and quotes the current field text,
                    // which can differ from the term actually searched.
                    requireView().findViewById<TextView>(R.id.msg_txt).text =
                        "No results found for ${
                            requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.text
                        }.Try searching for some other word or name."
                    if (it.group.size > 0) {
                        groupListAdapter.getGrpList(it.group, true)

                    } else {
                        // A fresh empty list clears rows left over from a previous search.
                        groupListAdapter.getGrpList(mutableListOf(), true)
                    }
                }
                1 -> {
                    requireView().findViewById<TextView>(R.id.txt1).visibility =
                        if (it.creator.size > 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    requireView().findViewById<TextView>(R.id.msg_txt).visibility =
                        if (it.creator.size > 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    requireView().findViewById<TextView>(R.id.msg_txt).text =
                        "No results found for ${
                            requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.text
                        }.Try searching for some other word or name."
                    if (it.creator.size > 0) {
                        groupListAdapter.getGrpList(it.creator, false)

                    } else {
                        groupListAdapter.getGrpList(mutableListOf(), false)
                    }
                }
            }


        })

        // After a successful join or leave, the search is repeated with the field's current text
        // so the membership flags in the rows are reloaded. Any other status code leaves the list
        // unchanged.
        profileViewModel.joingrp.observe(viewLifecycleOwner) {
            if (it.statusCode == 200) {
                callSearch(
                    requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.text.toString()
                )
            }
        }


    }


}
