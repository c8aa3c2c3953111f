/*
 * Shows the groups tied to the stored phone number in a vertical list and opens a group's details
 * when a row is tapped. On view creation the fragment gets its BrandHubViewModel, asks it to load
 * groups for that phone with an empty second argument, wires up the adapter and back button, then
 * observes the view model. The brands LiveData pushes non-empty results into the adapter, while
 * the loading LiveData shows or hides the Lottie animation.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.GroupDetailsAdapter
import cyvodor.mobile.`in`.model.BrandHubList.Result
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel

class OwngrpFragment : Fragment(R.layout.fragment_owngrp) {

    private val preHelper = SharedPreferencesHelper()
    private lateinit var creatorViewmodel: BrandHubViewModel
    private lateinit var grpadapter: GroupDetailsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        creatorViewmodel = ViewModelProvider(this).get(BrandHubViewModel::class.java)
        // The request starts before the observers are registered; LiveData hands its latest value
        // to an observer when it attaches, so a result that arrives early is still shown.
        creatorViewmodel.getListGrps(preHelper.getPhone().toString(), "")

        grpadapter = GroupDetailsAdapter(arrayListOf()) {
            groupClickListener(it)
        }

        requireView().findViewById<LottieAnimationView>(R.id.creator_animation)
            .setMinAndMaxProgress(0.4f, 0.8f)

        requireView().findViewById<LottieAnimationView>(R.id.creator_animation).playAnimation()

        requireView().findViewById<RecyclerView>(R.id.grp_recycle).apply {
            adapter = grpadapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL, false
            )
        }

        requireView().findViewById<ImageButton>(R.id.details_back).setOnClickListener {
            findNavController().navigateUp()
        }

        ObserveViewModel()
    }

    private fun ObserveViewModel() {
        creatorViewmodel.brands.observe(viewLifecycleOwner, Observer {
            // An empty result list is ignored, so the adapter keeps whatever it last showed
            // instead of being cleared.
            if (it.data.size > 0) {
                grpadapter.getGrpList(it.data)
            }
        })

        creatorViewmodel.loading.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<LottieAnimationView>(R.id.creator_animation).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LottieAnimationView>(R.id.creator_animation).visibility =
                    View.GONE
            }
        })
    }

    private fun groupClickListener(grpdetails: Result) {
        val action =
            OwngrpFragmentDirections.actionOwngrpFragmentToGroupDetailsFragment()
        action.groupId = grpdetails.id
        // A null or empty group name is sent as the literal title "no", so the destination always
        // gets a non-empty title.
        action.title = if (grpdetails.name.isNullOrEmpty()) {
            "no"
        } else {
            grpdetails.name
        }
        action.ownerPhone = grpdetails.phone
        // Every group opened from this list is passed with isAdmin set to true, whatever the row's
        // own data says.
        action.isAdmin = true
        action.ownerName = grpdetails.creatorName
        action.followers = grpdetails.totalUser

        findNavController().navigate(action)
    }
}
