/*
 * Shows a form that creates, edits or only displays a channel, with the mode chosen from
 * navigation arguments read in onViewCreated. In edit and view mode it asks a fragment-scoped
 * BrandHubViewModel for group details, and the grpdetails observer fills the form when they
 * arrive. Picking an image copies the chosen content into the cache directory and stores the
 * copy's path in imagePath, which saveGroup later reads. saveGroup turns the form fields, switch
 * states and stored preference values into multipart bodies and calls either saveGroup or
 * updateGroupMembers. The observers registered in ObserveViewModel show toasts and the loading
 * state, then pop back to chatMenuFragment on success.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import cyvodor.mobile.R
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

class CreateChannelFragment : Fragment(R.layout.fragment_create_channel) {
    private lateinit var profileViewModel: ProfileViewModel
    private val preference = SharedPreferencesHelper()
    /**
     * This instance is scoped to the activity, so its category value outlives this fragment and is
     * shared with any other screen using the same activity-scoped model; onDestroy resets it.
     */
    private val viewModel: BrandHubViewModel by activityViewModels()
    private val utils: UtilsViewModel by activityViewModels()
    /**
     * This is a separate BrandHubViewModel instance scoped to this fragment through
     * ViewModelProvider(this). Every group request and the grp, loading and grpdetails observers
     * go through it, not through viewModel.
     */
    private lateinit var creatorViewmodel: BrandHubViewModel
    private var isEditArgs = false
    private var isFollowArgs = false
    /**
     * This is only assigned when arguments are present. The follow button and the edit and view
     * paths read it, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var groupIdArgs: String
    private var isViewArgs = false
    private var categoryArgs: String? = null
    /**
     * An empty string means no image has been picked. Both saveGroup and the picker callback rely
     * on that meaning.
     */
    private var imagePath: String = ""
    /**
     * This keeps its value across saves, so once an image has been picked it is sent again on
     * later saves.
     */
    private var file: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The globe drawable is the placeholder image, used here and again in clearFields and when
        // the details have no media.
        val img = R.drawable.globe
        creatorViewmodel = ViewModelProvider(this).get(BrandHubViewModel::class.java)
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // Each flag keeps its false default when the fragment is opened without arguments.
        arguments?.let {
            isEditArgs = CreateChannelFragmentArgs.fromBundle(it).isEdit
            isViewArgs = CreateChannelFragmentArgs.fromBundle(it).isView
            groupIdArgs = CreateChannelFragmentArgs.fromBundle(it).groupId
            isFollowArgs = CreateChannelFragmentArgs.fromBundle(it).isFollow
        }

        // In edit mode the button becomes an update button, and the fetched details are filled
        // into the editable form by the grpdetails observer.
        if (isEditArgs) {
            creatorViewmodel.getGroupDetails(groupIdArgs)
            view.findViewById<MaterialButton>(R.id.create_grp).text = "Update Channel"
        }
        // The follower count is only shown for an existing channel, which means edit or view mode.
        view.findViewById<TextView>(R.id.follow_txt).visibility =
            if (isEditArgs || isViewArgs) View.VISIBLE else View.GONE
        // View mode fetches the same details but then locks the form through viewOnly.
        if (isViewArgs) {
            creatorViewmodel.getGroupDetails(groupIdArgs)
            viewOnly()
        }
        // Only create mode, with neither flag set, puts the cursor in the name field.
        if (!isEditArgs && !isViewArgs) {
            requireView().findViewById<EditText>(R.id.name_edt).requestFocus()
        }
        // The fragment navigates up right after starting joinGroup, without waiting for or
        // observing its result.
        requireView().findViewById<MaterialButton>(R.id.fow_btn).setOnClickListener {
            profileViewModel.joinGroup(groupIdArgs)
            findNavController().navigateUp()
        }

        Glide.with(this).load(img).fitCenter()
            .into(requireView().findViewById(R.id.profile_img))


        // The launcher is registered during onViewCreated, which is before the fragment reaches
        // STARTED, as the Activity Result API requires.
        val mGetContent =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (uri != null) {
                    val img = view.findViewById<CircleImageView>(R.id.profile_img)
                    img.setImageURI(uri)
                    val contentResolver = requireContext().contentResolver
                    // When the helper returns null, the path falls back to empty, so saveGroup
                    // sends no newly picked image.
                    imagePath = getFilePathFromUri(contentResolver, uri) ?: ""
                    Log.d("image",imagePath)
                }
            }
        view.findViewById<ConstraintLayout>(R.id.pro_pic)
            .setOnClickListener {
                mGetContent.launch("image/*")
            }
        requireView().findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<MaterialCardView>(R.id.cate_card).setOnClickListener {
            val directions =
                CreateChannelFragmentDirections.actionCreateChannelFragmentToCategoryBottomFragment()
            findNavController().navigate(directions)
        }
        requireView().findViewById<MaterialButton>(R.id.create_grp)
            .setOnClickListener {
                saveGroup()
            }
        requireView().findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            requireActivity().onBackPressed()
        }

        ObserveViewModel()
    }

    // Copies the picked content into the cache dir and returns the copy's path
    private fun getFilePathFromUri(contentResolver: ContentResolver, uri: Uri): String? {
        // This returns null when the URI cannot be wrapped as a single document.
        val documentFile = DocumentFile.fromSingleUri(requireContext(), uri) ?: return null
        val originalFileName = documentFile.name
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        // The extension from the URI string is appended when non-empty and not already present, so
        // "photo" with "jpg" gives "photo.jpg".
        val fileName = if (!fileExtension.isNullOrEmpty() &&
            originalFileName?.endsWith(".$fileExtension", ignoreCase = true) != true) {
            "$originalFileName.$fileExtension"
        } else {
            originalFileName
        }

        val cacheDir = requireContext().cacheDir
        // Wrapping the name in File(it).name keeps only its last path segment, so a name such as
        // "a/b.jpg" is stored as "b.jpg" directly in the cache dir.
        val file = File(cacheDir, fileName?.let { File(it).name })
        // The canonical path must lie strictly inside the cache dir. A name that resolves to the
        // cache dir itself or to a place outside it makes the method return null.
        if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            return null
        }

        // Both streams are closed by use, and picking two files with the same name overwrites the
        // earlier cached copy.
        contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        return file.absolutePath
    }

    /**
     * This shows the follow button and hides the create or update button, the add-image icon and
     * the public and default switch rows. It also disables every input, including the image picker
     * area and the category card.
     */
    private fun viewOnly() {
        requireView().findViewById<MaterialButton>(R.id.fow_btn).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.create_grp).visibility = View.GONE
        requireView().findViewById<CircleImageView>(R.id.ic_add).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.pro_pic).isEnabled = false
        requireView().findViewById<EditText>(R.id.name_edt).isEnabled = false
        requireView().findViewById<EditText>(R.id.desc_edt).isEnabled = false
        requireView().findViewById<MaterialCardView>(R.id.cate_card).isEnabled = false
        requireView().findViewById<EditText>(R.id.chl_edt).isEnabled = false
        requireView().findViewById<LinearLayout>(R.id.public_linear).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.default_linear).visibility = View.GONE
    }

    /**
     * All request bodies are built before the name is validated. The image part uses the form
     * field "files" and always declares image/jpeg, whatever type was picked.
     */
    private fun saveGroup() {
        if (imagePath.isNotEmpty()){
            file = File(imagePath)
        }
        // With no file the part stays null, and that null is passed straight to the view model.
        val requestFile: RequestBody? = file?.let {
            RequestBody.create("image/jpeg".toMediaTypeOrNull(), it)
        }
        val phoneNumberRequestBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), requireView().findViewById<EditText>(R.id.name_edt).text.toString())
        val metaRequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), preference.getPhone().toString())
        val metaRequestBody2 = RequestBody.create("text/plain".toMediaTypeOrNull(), preference.getName().toString())
        val metaRequestBody3 = RequestBody.create("text/plain".toMediaTypeOrNull(), preference.getEmail().toString())
        val mataRequestBody4 = RequestBody.create("text/plain".toMediaTypeOrNull(), requireView().findViewById<EditText>(R.id.desc_edt).text.toString())
        val mataRequestBody5 = RequestBody.create("text/plain".toMediaTypeOrNull(), requireView().findViewById<TextView>(R.id.category_txt).text.toString())
        val mataRequestBody6 = RequestBody.create("text/plain".toMediaTypeOrNull(), requireView().findViewById<EditText>(R.id.chl_edt).text.toString())
        val body1 = requestFile?.let {
            MultipartBody.Part.createFormData("files", file?.name, it)
        }
        // The switches are sent as the text "true" or "false".
        val public = RequestBody.create("text/plain".toMediaTypeOrNull(),requireView().findViewById<SwitchMaterial>(R.id.public_switch).isChecked.toString())
        val default = RequestBody.create("text/plain".toMediaTypeOrNull(),requireView().findViewById<SwitchMaterial>(R.id.default_switch).isChecked.toString())

        val name = requireView().findViewById<EditText>(R.id.name_edt).text
        // Only the name is validated, and a blank or whitespace-only name shows the toast and
        // sends nothing.
        if (name.trim().isNotEmpty()) {
            // Create and edit take the same bodies in the same order. Edit also passes groupIdArgs
            // first.
            if (!isEditArgs) {
                creatorViewmodel.saveGroup(
                    body1,
                    metaRequestBody,
                    phoneNumberRequestBody,
                    metaRequestBody2,
                    metaRequestBody3,
                    mataRequestBody4,
                    mataRequestBody6,
                    mataRequestBody5,
                    public,
                    default
                )
            } else {
                creatorViewmodel.updateGroupMembers(
                    groupIdArgs,
                    body1,
                    metaRequestBody,
                    phoneNumberRequestBody,
                    metaRequestBody2,
                    metaRequestBody3,
                    mataRequestBody4,
                    mataRequestBody6,
                    mataRequestBody5,
                    public,
                    default
                )
            }
        } else {
            Toast.makeText(requireContext(), "Please enter all the fields to create", Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * This resets the image and text fields, and it also asks the view model to reload the group
     * list for the stored phone with an empty second argument.
     */
    private fun clearFields() {
        requireView().findViewById<CircleImageView>(R.id.profile_img)
            .setImageResource(R.drawable.globe)
        creatorViewmodel.getListGrps(preference.getPhone().toString(), "")
        requireView().findViewById<EditText>(R.id.name_edt).text.clear()
        requireView().findViewById<EditText>(R.id.desc_edt).text.clear()
        requireView().findViewById<TextView>(R.id.cate_txt).text = "Select Category"
    }

    private fun redirect() {
        // Passing false keeps chatMenuFragment on the back stack and removes only the screens
        // above it.
        findNavController().popBackStack(R.id.chatMenuFragment, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the shared category means the next opening of this screen starts from the
        // placeholder text rather than the last choice.
        viewModel.category.value = "Select Category"
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each one stops when the view is destroyed
     * and is attached again on the next onViewCreated.
     */
    private fun ObserveViewModel() {
        creatorViewmodel.grp.observe(viewLifecycleOwner, Observer {
            // A statusCode of 200 counts as success. Any other code shows the server message as a
            // toast and leaves the form unchanged.
            if (it.statusCode == 200) {
                Toast.makeText(requireContext(), "Channel created successfully", Toast.LENGTH_SHORT)
                    .show()
                clearFields()
                redirect()
            } else {
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
            }
        })
        // While loading is true the form is hidden and the Lottie animation is shown, and the
        // reverse happens when it is false.
        creatorViewmodel.loading.observe(viewLifecycleOwner, Observer {
            val constraintLayout =
                requireView().findViewById<ConstraintLayout>(R.id.profile_layout)
            constraintLayout.visibility = if (it) View.GONE else View.VISIBLE
            val animationView =
                requireView().findViewById<LottieAnimationView>(R.id.profile_animation)
            animationView.visibility = if (it) View.VISIBLE else View.GONE
        })
        // Both this observer and the grpdetails observer write category_txt, so whichever value
        // arrives last is the one shown.
        viewModel.category.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.category_txt).text = it
        })
        creatorViewmodel.grpdetails.observe(viewLifecycleOwner, Observer {
            // A null or empty media value falls back to the globe drawable. Otherwise the media
            // value itself is handed to Glide, which is why the variable is typed Any.
            val image: Any = if (it.data.media.isNullOrEmpty()) R.drawable.globe else it.data.media
            Glide.with(this).load(image).fitCenter()
                .into(requireView().findViewById(R.id.profile_img))
            requireView().findViewById<EditText>(R.id.name_edt).setText(it.data.name)
            requireView().findViewById<EditText>(R.id.desc_edt).setText(it.data.description)
            requireView().findViewById<TextView>(R.id.category_txt).text = it.data.category
            requireView().findViewById<EditText>(R.id.chl_edt).setText(it.data.type)
            requireView().findViewById<SwitchMaterial>(R.id.public_switch).isChecked =
                it.data.getPublic()
            requireView().findViewById<SwitchMaterial>(R.id.default_switch).isChecked =
                it.data.getDefault()
            // For example, a totalUser of 12 is shown as "12 Followers".
            requireView().findViewById<TextView>(R.id.follow_txt).text = "${it.data.totalUser} Followers"
            try {
                // A statusCode of 200 inside data shows the update toast and pops back. In edit
                // mode it first pushes the new name into the activity-scoped utils.groupTitle.
                if (it.data.statusCode == 200) {
                    Toast.makeText(requireContext(), "Channel updated successfully", Toast.LENGTH_SHORT)
                        .show()
                    if (isEditArgs) {
                        utils.groupTitle.value = it.data.name
                    }
                    redirect()
                }
            } catch (e: Exception) {
                // Any exception thrown in this block is only printed, so the form stays filled and
                // the screen stays open.
                e.printStackTrace()
            }

        })
    }
}
