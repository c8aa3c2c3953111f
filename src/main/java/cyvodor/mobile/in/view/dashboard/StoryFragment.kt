/*
 * Shows a group owner's profile: the navigation arguments give the owner's phone, ProfileViewModel
 * is asked for that profile, and the groupOwnerProfile observer fills in the name, avatar, cover
 * and verified badge. Admins can pick a new avatar or cover through two GetContent launchers; each
 * picked URI is copied into the cache directory by getFilePathFromUri and sent as a multipart part
 * to updateProfileAPI. A tab layout swaps child fragments into profile_container through
 * replacFragments. Editing the name takes two steps: getUseredit shows the text field, then
 * callEditNameAPI sends the name and the edtprofile observer saves it and reloads the profile.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BrandHubList.Result
import cyvodor.mobile.`in`.model.groupRes.GroupRes
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.profile.CreatorFragment
import cyvodor.mobile.`in`.view.profile.ProfileEditFragment
import cyvodor.mobile.`in`.view.profile.QRCodeFragment
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

class StoryFragment : Fragment(R.layout.fragment_story) {
    private val preference = SharedPreferencesHelper()
    private lateinit var viewModel: ProfileViewModel
    private val allbrands = mutableListOf<String>()

    private val alldetails = mutableListOf<Result>()
    /**
     * Set only by groupClick, which assigns it before reading it.
     */
    private lateinit var currentGroup: Result
    private var groupDetails: GroupRes? = null
    /**
     * These lateinit fields are filled from the arguments in onViewCreated, so a missing arguments
     * bundle makes the first read of phoneArgs throw UninitializedPropertyAccessException.
     */
    private lateinit var idArgs: String
    private lateinit var nameArgs: String
    private lateinit var imageArgs: String
    private lateinit var phoneArgs: String
    private var isAdminArgs = false
    /**
     * Shared by both image pickers and holds whichever copy was made most recently.
     */
    private var file: File? = null

    private var image = ""
    private var imagePath = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            idArgs = StoryFragmentArgs.fromBundle(it).id.toString()
            nameArgs = StoryFragmentArgs.fromBundle(it).name
            imageArgs = StoryFragmentArgs.fromBundle(it).imgUrl
            isAdminArgs = StoryFragmentArgs.fromBundle(it).isAdmin
            phoneArgs = StoryFragmentArgs.fromBundle(it).phoneNumber
        }
        // Scoped to this fragment, so the same ViewModel and its LiveData are returned while the
        // fragment lives.
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // The request goes out before the observers are attached further down; LiveData hands its
        // latest value to an observer when it registers, so an early response still reaches the
        // UI.
        viewModel.getGroupOwnerProfileAPI(phoneArgs)
        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The edit icons are shown only to admins; other users get GONE, so the icons take no
        // layout space.
        if (isAdminArgs) {
            requireView().findViewById<ImageView>(R.id.edit_profile_img).visibility = View.VISIBLE
            requireView().findViewById<CircleImageView>(R.id.img_edit_profile_img).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.edit_profile_img).visibility = View.GONE
            requireView().findViewById<CircleImageView>(R.id.img_edit_profile_img).visibility = View.GONE
        }

        val imgProfile = imageArgs
        // Loads the profile tab's content up front to match the tab layout's first tab.
        replacFragments(StoryProfileFragment(phoneArgs, isAdminArgs, imgProfile))
        // Launchers must be registered before the fragment is started, which holds here because
        // onViewCreated runs before onStart.
        val mGetContent = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // The local preview appears at once, before the upload finishes.
                requireView().findViewById<CircleImageView>(R.id.banner_profile).setImageURI(uri)
                val contentResolver: ContentResolver = requireContext().contentResolver
                imagePath = getFilePathFromUri(contentResolver, uri).toString()
                if (imagePath.isNotEmpty()) file = File(imagePath)
                // If no file was made, requestBody and multipartBody stay null and
                // updateProfileAPI is still called, with null in every slot.
                val requestBody =
                    file?.let { file!!.asRequestBody("image/jpeg".toMediaTypeOrNull()) }
                val multipartBody =
                    requestBody?.let { MultipartBody.Part.createFormData("files", file?.name, it) }
                // The avatar goes as part "files" in the first argument slot.
                viewModel.updateProfileAPI(multipartBody, null, null, null, null)
            }
        }

        val mediaCover = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                requireView().findViewById<ImageView>(R.id.story_slide).setImageURI(uri)
                val contentResolver: ContentResolver = requireContext().contentResolver
                imagePath = getFilePathFromUri(contentResolver, uri).toString()
                if (imagePath.isNotEmpty()) file = File(imagePath)
                val requestBody =
                    file?.let { file!!.asRequestBody("image/jpeg".toMediaTypeOrNull()) }
                val multipartBody =
                    requestBody?.let { MultipartBody.Part.createFormData("mediaCover", file?.name, it) }
                // The cover goes as part "mediaCover" in the fifth argument slot, leaving the
                // avatar slot null.
                viewModel.updateProfileAPI(null, null, null, null, multipartBody)
            }
        }
        // Taps from non-admins are ignored, so only admins can open the cover picker.
        requireView().findViewById<ImageView>(R.id.story_slide).setOnClickListener {
            if (isAdminArgs) {
                mediaCover.launch("image/*")
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.profile_constraint).setOnClickListener {
            if (isAdminArgs) {
                mGetContent.launch("image/*")
            }
        }
        requireView().findViewById<ImageView>(R.id.edit_profile_img).setOnClickListener {
            getUseredit()
        }
        requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.story_tabLayout)
            .addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                    // Reads the layout's selected position instead of the tab argument; positions
                    // 0 to 3 each build a new fragment instance, and any other position changes
                    // nothing.
                    when (requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.story_tabLayout).selectedTabPosition) {
                        0 -> {
                            replacFragments(StoryProfileFragment(phoneArgs, isAdminArgs, imageArgs))
                        }

                        1 -> {
                            // The child fragment reports a picked group back through this
                            // callback, which sends it to groupClick.
                            replacFragments(CreatorFragment(phoneArgs) { grplist: Result ->
                                groupClick(grplist)
                            })
                        }

                        2 -> {
                            replacFragments(QRCodeFragment(""))
                        }

                        3 -> {
                            replacFragments(ProfileEditFragment())
                        }
                    }
                }

                // Tapping the current tab again does nothing, so its fragment is not rebuilt.
                override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                }
            })
        requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.edt_pro_edt)
            .setEndIconOnClickListener {
                callEditNameAPI()
            }

        ObserveViewModel()

    }

    /**
     * Members and owners go to group details, everyone else goes to the create-channel screen with
     * isView set to true. For example, isChannelUser false and isChannelOwner true goes to details
     * with isAdmin true; both false goes to create-channel. An empty or null group name is shown
     * as the title "no".
     */
    internal fun groupClick(grpdetails: Result) {
        currentGroup = grpdetails
        if (currentGroup.isChannelUser || currentGroup.isChannelOwner) {
            val action = StoryFragmentDirections.actionStoryFragmentToGroupDetailsFragment()
            action.groupId = currentGroup.id
            action.title = if (currentGroup.name.isNullOrEmpty()) "no" else currentGroup.name
            action.ownerPhone = currentGroup.phone
            action.isAdmin = currentGroup.isChannelOwner
            action.ownerName = currentGroup.creatorName
            action.followers = currentGroup.totalUser
            findNavController().navigate(action)
        } else {
            val action = StoryFragmentDirections.actionStoryFragmentToCreateChannelFragment()
            action.isView = true
            action.groupId = currentGroup.id
            findNavController().navigate(action)
        }
    }

    /**
     * Uses the activity's supportFragmentManager instead of childFragmentManager, and commit is
     * applied asynchronously. Any exception, such as the IllegalStateException thrown when
     * committing after the state is saved, is printed and dropped, so the container keeps its old
     * fragment.
     */
    fun replacFragments(fragment: Fragment) {
        try {
            val fragmentmanager: FragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentmanager.beginTransaction()
            fragmentTransaction.replace(R.id.profile_container, fragment)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Copies the picked content into the cache directory and returns the copy's path.
    private fun getFilePathFromUri(contentResolver: ContentResolver, uri: Uri): String? {

        val documentFile = DocumentFile.fromSingleUri(requireContext(), uri)

        return if (documentFile != null) {
            // Only the last path segment of the provider's name is used, so the copy stays in the cache directory.
            val fileName = documentFile.name?.let { File(it).name }
            // The extension is taken from the URI text, not from the MIME type, and is added after
            // the document name when it is not null.
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            val outputFile = File(
                requireContext().cacheDir,
                if (extension != null) "$fileName.$extension" else fileName
            )
            // When openInputStream returns null nothing is copied, but the path of the uncopied
            // file is still returned.
            val fileDescriptor = contentResolver.openInputStream(uri)
            // The use blocks close both streams even if the copy throws.
            fileDescriptor?.use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // Picks with the same name resolve to the same cache path, so a later copy overwrites
            // an earlier one.
            outputFile.absolutePath
        } else {
            null
        }
    }

    /**
     * A name that is blank after trimming only shows a toast; otherwise the screen leaves edit
     * mode and the text is sent untrimmed.
     */
    private fun callEditNameAPI() {
        if (requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.edt_pro_edt).editText?.text?.trim()
                .isNullOrEmpty()
        ) {
            Toast.makeText(context, "Please enter name", Toast.LENGTH_SHORT).show()
        } else {
            // Until the edtprofile observer runs, the label shows the name last saved in
            // preferences.
            requireView().findViewById<TextView>(R.id.profile_txt).text = preference.getName()
            requireView().findViewById<TextView>(R.id.profile_txt).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.edit_profile_img).visibility =
                View.VISIBLE
            requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.edt_pro_edt).visibility =
                View.INVISIBLE
            viewModel.editUserProfileName(
                name = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(
                    R.id.edt_pro_edt
                ).editText?.text.toString()
            )
        }
    }

    /**
     * Enters edit mode by hiding the label, badge and edit icon and filling the field with the
     * label's current text.
     */
    private fun getUseredit() {
        requireView().findViewById<ImageView>(R.id.verify_img).visibility =
            View.INVISIBLE
        requireView().findViewById<TextView>(R.id.profile_txt).visibility = View.INVISIBLE
        requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.edt_pro_edt).visibility =
            View.VISIBLE

        requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.edt_pro_edt).editText?.setText(
            requireView().findViewById<TextView>(R.id.profile_txt).text
        )

        requireView().findViewById<ImageView>(R.id.edit_profile_img).visibility =
            View.INVISIBLE
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and is attached again on each onViewCreated.
     */
    private fun ObserveViewModel() {
        viewModel.edtprofile.observe(viewLifecycleOwner, Observer { profileInfo ->
            if (profileInfo.message == "success" && profileInfo.statusCode == 200) {
                // The saved name comes from the text field, not from the response, so the field
                // must still hold what was sent.
                preference.saveName(
                    requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(
                        R.id.edt_pro_edt
                    ).editText?.text.toString()
                )
                requireView().findViewById<TextView>(R.id.profile_txt).text =
                    requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(
                        R.id.edt_pro_edt
                    ).editText?.text.toString()
                // Loads the profile again so the header shows the server's data after the rename.
                viewModel.getGroupOwnerProfileAPI(phoneArgs)
                Toast.makeText(context, "Name changed successfully...", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        })
        viewModel.groupOwnerProfile.observe(viewLifecycleOwner, Observer { groupDetailsInfo ->
            if (groupDetailsInfo.message == "success" && groupDetailsInfo.statusCode == 200) {
                requireView().findViewById<TextView>(R.id.profile_txt).text = groupDetailsInfo.result.name

                // Glide.with(this) ties the image loads to this fragment's lifecycle, and the
                // placeholder shows while loading.
                Glide.with(this).load(groupDetailsInfo.result.media).fitCenter()
                    .placeholder(
                        R.drawable.globe
                    ).into(requireView().findViewById<CircleImageView>(R.id.banner_profile))

                Glide.with(this).load(groupDetailsInfo.result.mediaCover).fitCenter()
                    .placeholder(
                        R.drawable.back
                    ).into(requireView().findViewById<ImageView>(R.id.story_slide))
                // The badge is made visible and loaded only when a verified URL is present;
                // otherwise its visibility is left unchanged.
                if (!groupDetailsInfo.result.verified.isNullOrEmpty()) {
                    requireView().findViewById<ImageView>(R.id.verify_img).visibility =
                        View.VISIBLE
                    Glide.with(this).load(groupDetailsInfo.result.verified).fitCenter()
                        .into(
                            requireView().findViewById<ImageView>(R.id.verify_img)
                        )
                }
            } else {
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        })

        // The Lottie animation is shown while the ViewModel reports loading and removed from the
        // layout when it stops.
        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                requireView().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.story_animation).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.story_animation).visibility =
                    View.GONE
            }
        })
    }
}
