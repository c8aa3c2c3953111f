/*
 * Lets the user view and change their profile. onViewCreated asks ProfileViewModel to load the
 * profile, and the observers in ObserveViewModel fill the form fields and picture and switch
 * between the form and a loading animation. Tapping the picture area opens a content picker. The
 * chosen image is shown at once, and getFilePathFromUri copies it into the cache directory and
 * keeps its path in imagePath. Saving runs editProfile, which reads imagePath and the text fields
 * at tap time and passes them as multipart parts to updateProfileAPI.
 */
package cyvodor.mobile.`in`.view.profile

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

class ProfileEditFragment : Fragment(R.layout.fragment_profile_edit) {

    /**
     * Assigned in onViewCreated and scoped to this fragment, so the profile and loading LiveData
     * observed below come from the same instance that getprofileAPI fills.
     */
    private lateinit var viewModel: ProfileViewModel

    private val Helper: SharedPreferencesHelper = SharedPreferencesHelper()
    /**
     * Stays empty until an image is picked and copied. While it is empty, editProfile builds no
     * new File.
     */
    private var imagePath = ""

    /**
     * Built from imagePath in editProfile and never cleared, so a later save with no new pick
     * sends the same cached file again.
     */
    private var file: File? = null

    @SuppressLint("Recycle")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // Only starts the load; the form is filled when the profile observer in ObserveViewModel
        // receives a value.
        viewModel.getprofileAPI()


        // Register the ActivityResult to handle the result of the image selection
        val getContent = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            uri?.let {
                // Show the picked image
                requireView().findViewById<CircleImageView>(R.id.profile_img).setImageURI(uri)


                //convert from uri to file path
                val contentResolver = requireContext().contentResolver
                // A null result from getFilePathFromUri becomes an empty string, so editProfile
                // then sends no new image.
                imagePath = getFilePathFromUri(contentResolver, uri) ?: ""

                Log.d("image", imagePath)
            }
        }

        val profilePic = view.findViewById<ConstraintLayout>(R.id.pro_pic)


        // Each tap opens the system content picker, limited to image MIME types; the chosen URI
        // goes to the callback registered above.
        profilePic.setOnClickListener {
            // Pick an image from the device
            getContent.launch("image/*")
        }

        // Restricts playback to the segment between 40% and 80% of the animation's length.
        view.findViewById<LottieAnimationView>(R.id.profile_animation)
            .setMinAndMaxProgress(0.4f, 0.8f)
        view.findViewById<LottieAnimationView>(R.id.profile_animation).playAnimation()


        view.findViewById<Button>(R.id.save_btn).setOnClickListener {
            editProfile()
        }


        view.findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            findNavController().navigateUp()
        }

        // The observers are attached after the load has started; because LiveData hands its latest
        // value to a new observer, a result that arrives first is still shown.
        ObserveViewModel()

    }

    /**
     * Name, email and date of birth become plain-text bodies, and the image becomes a part named
     * "files" that is always typed image/jpeg. The phone field is filled by the observer but is
     * not sent, and the last argument to updateProfileAPI is always null.
     */
    private fun editProfile() {

        if (imagePath.isNotEmpty()) {
            // Convert the file path to a File object
            file = File(imagePath)
        }

        // Check if the file is not null before proceeding

        val requestBody = file?.let { it.asRequestBody("image/jpeg".toMediaTypeOrNull()) }
        // Each field is read when Save is tapped, so whatever the user typed after the profile
        // loaded is what gets sent.
        val name = requireView().findViewById<TextInputLayout>(R.id.name_txt).editText?.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val email = requireView().findViewById<TextInputLayout>(R.id.email_txt).editText?.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val dob = requireView().findViewById<TextInputLayout>(R.id.dob_txt).editText?.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())

        // When there is no file, no part is built, and updateProfileAPI receives null for the
        // image.
        val multipartBody = requestBody?.let {
            MultipartBody.Part.createFormData(
                "files", file?.name, it // Name of the file
            )
        }

        // Call the updateProfileAPI method
        viewModel.updateProfileAPI(
            multipartBody,
            email,
            name,
            dob,
            null
        )

    }

    /**
     * Copies the picked content into the app cache and returns the copy's absolute path. The name
     * is the document's display name plus the extension that MimeTypeMap finds in the URI string.
     * For example, "photo.png" and a URI ending in ".png" give "photo.png.png". A file of the same
     * name is overwritten.
     */
    private fun getFilePathFromUri(contentResolver: ContentResolver, uri: Uri): String? {
        // Get the file name from the Uri
        val docFile = DocumentFile.fromSingleUri(requireContext(), uri) ?: return null
        // File(it).name drops any directory segments from the display name and keeps only the last
        // one.
        val displayName = docFile.name?.let { File(it).name }
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        val fileName = if (fileExtension != null) "$displayName.$fileExtension" else displayName

        // Create a temporary file in the cache directory
        val cacheDir = requireContext().cacheDir
        val tempFile = File(cacheDir, fileName)
        // Rejects any name whose canonical path is not strictly inside the cache directory, so it
        // returns null and writes nothing.
        if (!tempFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) return null

        // Copy the content of the Uri to the temporary file
        contentResolver.openInputStream(uri)?.use { input ->
            tempFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }

        // Return the absolute path of the temporary file
        return tempFile.absolutePath
    }


    /**
     * Both observers use viewLifecycleOwner, so they stop receiving updates once this fragment's
     * view is destroyed.
     */
    @SuppressLint("SetTextI18n")
    private fun ObserveViewModel() {
        viewModel.profile.observe(viewLifecycleOwner) {
            if (it != null) {
                // Every non-null emission overwrites the fields, including any text the user typed
                // before it arrived.
                requireView().findViewById<TextInputLayout>(R.id.name_txt).editText?.setText(it.result.name)
                requireView().findViewById<TextInputLayout>(R.id.email_txt).editText?.setText(it.result.email)
                requireView().findViewById<TextInputLayout>(R.id.phone_txt).editText?.setText(it.result.phone)
                requireView().findViewById<TextInputLayout>(R.id.dob_txt).editText?.setText(it.result.dob)

                // Shows the profile image from the media value, with the local placeholder while
                // it loads. An emission after a pick replaces the picked image on screen.
                Glide.with(this).load(it.result.media).fitCenter()
                    .placeholder(R.drawable.profileimg)
                    .into(requireView().findViewById<CircleImageView>(R.id.profile_img))

            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                // While loading, the form is hidden and the animation shown, and the reverse when
                // loading ends. A null value changes neither view.
                view?.findViewById<LinearLayout>(R.id.profile_layout)
                    ?.visibility = if (isLoading) View.GONE else View.VISIBLE
                view?.findViewById<LottieAnimationView>(R.id.profile_animation)
                    ?.visibility = if (isLoading) View.VISIBLE else View.GONE
            }

        }
    }

}
