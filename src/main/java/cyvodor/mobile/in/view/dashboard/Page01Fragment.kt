/*
 * Shows a profile page for the phone number passed in the navigation arguments: the profile
 * picture, the name and a list of entries. It reads the phone argument, asks ProfileViewModel to
 * load page01 data for it, attaches the list adapter, then observes page01data. Each update loads
 * the image through Glide, sets the name and hands non-empty result lists to the adapter.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.Page01ListAdapter
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

class Page01Fragment : Fragment(R.layout.fragment_page01) {

    private val preHelper = SharedPreferencesHelper()
    // This page deletes nothing, so its rows show no delete button.
    private val pageadapter = Page01ListAdapter(false) {}
    private lateinit var viewModel: ProfileViewModel
    private lateinit var phoneArgs : String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // phoneArgs is only set when arguments exist; without them, the lateinit read in the
        // page01 call below throws UninitializedPropertyAccessException.
        arguments?.let {
            phoneArgs = Page01FragmentArgs.fromBundle(it).phone
        }

        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        viewModel.page01(phoneArgs)


        requireView().findViewById<RecyclerView>(R.id.page01Recycle).apply {
            adapter = pageadapter
            layoutManager = LinearLayoutManager(
                this.context,
                LinearLayoutManager.VERTICAL, false
            )
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.page01data.observe(viewLifecycleOwner, Observer {
            Glide.with(this).load(it.profileResult.media).fitCenter()
                .into(requireView().findViewById<ShapeableImageView>(R.id.profileImg))

            requireView().findViewById<TextView>(R.id.profileName).text = it.profileResult.name

            // Empty results leave the list as it was, while the image and name are still updated.
            if (it.result.size>0){
                pageadapter.getData(it.result)
            }
        })
    }
}
