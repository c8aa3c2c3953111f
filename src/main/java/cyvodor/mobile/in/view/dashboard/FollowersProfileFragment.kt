/*
 * Shows one creator's profile page. The creator's phone comes from the navigation arguments and is
 * passed to ProfileViewModel.getCreatorProfile. When the observed profile arrives, the code fills
 * in the avatar, cover and name, and it loads a StoryProfileFragment into the child container.
 * After that, the tab listener swaps the child content between stories and the creator view. Both
 * use the same phone, and the avatar URL is kept from the latest result.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import de.hdodenhof.circleimageview.CircleImageView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.profile.CreatorFragment
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

class FollowersProfileFragment :
    Fragment(R.layout.fragment_followers_profile) {
    private lateinit var viewModel: ProfileViewModel
    private val utilsViewModel: UtilsViewModel by activityViewModels()
    private var preference = SharedPreferencesHelper()
    private lateinit var phoneArgs: String
    private var imageArgs: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // phoneArgs is lateinit, and the very next call and the tab listener both read it, so it
        // has to be assigned here from the arguments first.
        arguments?.let {
            var phone = FollowersProfileFragmentArgs.fromBundle(it).creatorPhone
            phoneArgs = phone
        }
        viewModel.getCreatorProfile(phoneArgs)
        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<TabLayout>(R.id.story_tabLayout).addOnTabSelectedListener(listener)
        ObserveViewModel()
    }

    /**
     * Uses the child fragment manager, so the nested page lives inside profile_container and
     * follows this fragment's lifecycle. Each call replaces whatever page was there before.
     */
    private fun replacefragment(fragment: Fragment) {
        val fragmentmanager = childFragmentManager
        val fragmenttransaction = fragmentmanager.beginTransaction()
        fragmenttransaction.replace(R.id.profile_container, fragment)
        fragmenttransaction.commit();
    }

    /**
     * Position 0 shows the creator's stories and position 1 shows CreatorFragment. Any other
     * position leaves the container as it is.
     */
    private val listener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val getPosition = requireView().findViewById<TabLayout>(R.id.story_tabLayout).selectedTabPosition
            when (getPosition) {
                0 -> {
                    // imageArgs stays "" until the first profile result sets it, so choosing this
                    // tab earlier passes an empty image.
                    replacefragment(StoryProfileFragment(phoneArgs, false, imageArgs))
                }
                1 -> {
                    // the creator callback is not used here
                    replacefragment(CreatorFragment(phoneArgs) {
                    })
                }
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab) {

        }
        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    private fun ObserveViewModel() {
        // Every field is taken from element 0 of result.data.
        viewModel.creatorprofile.observe(viewLifecycleOwner, { result ->
            Glide.with(this)
                .load(result.data[0].media)
                .placeholder(R.drawable.globe)
                .error(R.drawable.globe)
                .fitCenter()
                .into(requireView().findViewById<CircleImageView>(R.id.banner_profile))

            Glide.with(this)
                .load(result.data[0].mediaCover)
                .placeholder(R.drawable.back)
                .error(R.drawable.back)
                .fitCenter()
                .into(requireView().findViewById<ImageView>(R.id.story_slide))

            requireView().findViewById<TextView>(R.id.profile_txt).text = result.data[0].name
            // A null or empty media value is stored as "", so StoryProfileFragment always gets a
            // non-null string.
            val s = result.data[0].media
            imageArgs = if(s.isNullOrEmpty()) ""else s
            // The first story page comes from here rather than from a tab selection. Each new
            // result shows it again, replacing whichever tab page was open.
            replacefragment(StoryProfileFragment(phoneArgs, false, imageArgs))
        })
    }

}
