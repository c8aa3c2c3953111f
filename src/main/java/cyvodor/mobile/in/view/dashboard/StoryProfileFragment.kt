/*
 * Shows a profile's posts in a list, loaded by phone through ProfileViewModel. The constructor
 * values decide which profile loads and whether this is the user's own profile, which controls the
 * add-post button and is passed to the adapter. The adapter calls deleteContent for a row; after
 * confirmation the view model deletes the post, and a 200 delete response reloads the profile. The
 * add-post button opens the posts bottom sheet with this fragment wrapped as its
 * BottomSheetDialogListener, and its dismissal reloads the profile.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.Page01ListAdapter
import cyvodor.mobile.`in`.model.BottomWrapper
import cyvodor.mobile.`in`.model.Page01.Item
import cyvodor.mobile.`in`.model.Page01.Page01Res
import cyvodor.mobile.`in`.model.posts.PostsRes
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.BottomSheetDialogListener
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

// One that the system recreates has no profile, until the creator's page, which loads the profile
// again, puts a new one in its place.
class StoryProfileFragment(phone: String = "", isOwn:Boolean = false, img: String = "") : Fragment(R.layout.fragment_story_profile),
    BottomSheetDialogListener {

    private lateinit var viewModel: ProfileViewModel
    /**
     * Used for every profile load: the first load, the load after a delete and the load after the
     * sheet closes.
     */
    private val phone = phone
    private val isOwn = isOwn
    private val img = img
    /**
     * Created once per fragment instance, so the same adapter and its delete callback are
     * reattached if the view is recreated.
     */
    private val profile_adapter = Page01ListAdapter(isOwn) { result -> deleteContent(result) }
    private val preferenceHelper = SharedPreferencesHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // Requested before the observers are attached; LiveData still hands the latest value to
        // them once they are active.
        viewModel.getProfile(phone)

        requireView().findViewById<RecyclerView>(R.id.story_recycle).apply {
            adapter = profile_adapter
            layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.posts_fab).setOnClickListener {
            // Wraps this fragment so that the posts sheet receives it as its
            // BottomSheetDialogListener.
            val bottomWrapper = BottomWrapper(this@StoryProfileFragment)
            val action = StoryFragmentDirections.actionStoryFragmentToPostsBottomFragment(bottomWrapper)
            findNavController().navigate(action)
        }

        // Only the user's own profile offers adding posts.
        if (isOwn) {
            requireView().findViewById<ExtendedFloatingActionButton>(R.id.posts_fab).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ExtendedFloatingActionButton>(R.id.posts_fab).visibility = View.GONE
        }

        ObserveViewModel()
    }

    private fun ObserveViewModel() {
        viewModel.page01data.observe(viewLifecycleOwner, Observer<Page01Res> {
            // Each emission replaces the adapter's data with the result list.
            profile_adapter.getData(it.result)
        })
        viewModel.postsDelete.observe(viewLifecycleOwner,Observer<PostsRes>{
            // Only a 200 status reloads; any other code leaves the list as it is.
            if (it.statusCode == 200) {
                viewModel.getProfile(phone)
            }
        })
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it.
     */
    private fun deleteContent(result: Item) {
        MaterialAlertDialogBuilder(requireContext(),R.style.MaterialAlertDialog_Material3).setCancelable(false).setMessage("Are you sure want to delete this post ?")
            .setPositiveButton("Delete"
            ) { _, _ ->
                viewModel.deleteContent(result.id)
                // The toast appears as soon as the request is sent, before any response; the list
                // refresh happens later in the postsDelete observer.
                Toast.makeText(context,"Post deleted successfully...",Toast.LENGTH_SHORT).show()
            }.setNegativeButton(
                "Cancel"
            ) { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * Reloads the profile once the posts bottom sheet closes, so newly added posts appear.
     */
    override fun onBottomSheetDismissed() {
        viewModel.getProfile(phone)
    }
}
