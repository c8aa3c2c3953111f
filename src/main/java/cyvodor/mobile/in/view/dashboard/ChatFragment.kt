/*
 * Shows one group's chat and sends messages to it through the V2TIM messaging SDK, using the group
 * ID "@TGS#_<group_id>_chat" (for example, group_id "42" gives "@TGS#_42_chat"). When the view is
 * created, it either loads the history and registers a message listener at once, or it first
 * initializes the SDK and logs in and does both after that succeeds. For attachments, the
 * activity-shared UtilsViewModel category decides which picker opens. The picker copies the chosen
 * file into the cache directory and fills fileName, filePath and fileType, and the send button
 * reads category again to choose image, sound or video sending. Each successful send clears the
 * preview and reloads the history into ChatAdapter, and tapping an item resolves a playable URL
 * and navigates to the player.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import cyvodor.mobile.R
import cyvodor.mobile.`in`.adapters.ChatAdapter
import cyvodor.mobile.`in`.signature.GenerateTestUserSig
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.PollViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

// One that the system recreates has no group, until the group page, which shows its last tab again,
// puts a new one in its place.
class ChatFragment(private val group_id: String = "", private val grpName: String = "") :
    Fragment(R.layout.fragment_chat) {
    /**
     * Scoped to this fragment; within the code here, only callSendAPI uses it.
     */
    private lateinit var proviewModel: ProfileViewModel
    /**
     * Supplies the stored phone number that chat() uses as the login user ID, and the name that
     * callSendAPI passes on.
     */
    private val preferenceHelper = SharedPreferencesHelper()
    /**
     * Activity-scoped, so the attachment screen and this fragment share the same category value;
     * the code here reacts to "image", "audio" and "video", and uses "" for no pending attachment.
     */
    private val viewModel: UtilsViewModel by activityViewModels()
    private lateinit var msgadapter: ChatAdapter
    private lateinit var pollViewModel: PollViewModel
    /**
     * fileName, filePath and fileType describe the last picked file; getFilePathFromUri sets them
     * and clearImgMgs empties them. fileType holds the extension that MimeTypeMap takes from
     * fileName, such as "mp4" for "clip.mp4".
     */
    private var fileName = ""
    private var filePath = ""
    private var fileType = ""
    /**
     * Path of the JPEG cover written by extractVideoFrame, which videoUpload sends as the video's
     * snapshot.
     */
    private var coverImg = ""
    private var playableURL = ""
    /**
     * The single listener currently registered with the SDK, kept so that receivemgs and
     * onDestroyView can unregister it.
     */
    private var msgListener: V2TIMSimpleMsgListener? = null

    /**
     * Shared result handler for the sound and video URL requests made in onRecvNewMessage; on
     * success it stores the URL and opens the player with it.
     */
    private val calback = object : V2TIMValueCallback<String> {
        override fun onSuccess(p0: String?) {
            Log.d("video", p0.toString())
            playableURL = p0.toString()
            // The SDK answers asynchronously, so navigation is skipped once the view is gone, and
            // a navigate failure, such as the current destination lacking this action, is only
            // printed.
            if (p0 != null && view != null) {
                try {
                    findNavController().navigate(
                        GroupDetailsFragmentDirections.actionGroupDetailsFragmentToPlayContentFragment()
                            .setUrl(playableURL)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A failed URL lookup is only logged, so the tap has no visible effect.
        override fun onError(p0: Int, p1: String?) {
            Log.d("video", "$p0 $p1")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two are scoped to the fragment through ViewModelProvider(this), unlike the
        // activity-scoped viewModel.
        proviewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        pollViewModel = ViewModelProvider(this)[PollViewModel::class.java]
        // The adapter's item callback hands the tapped message to playAudio, which handles images
        // as well as sound and video.
        msgadapter = ChatAdapter(this, "", pollViewModel) { file ->
            playAudio(file)
        }
        // When loginStatus equals 1, history and the listener are set up right away; any other
        // value goes through chat(), which does the same after a successful login.
        if (V2TIMManager.getInstance().loginStatus == 1) {
            receivemgs()
            getAllmgs()
        } else {
            chat()
        }

        requireView().findViewById<RecyclerView>(R.id.mgs_recycle).apply {
            adapter = msgadapter
            // The reverse layout draws item 0 at the bottom, so the list grows upward from the
            // input box.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        }
        // The close button on the preview card drops the pending attachment.
        requireView().findViewById<MaterialButton>(R.id.close_img).setOnClickListener {
            clearImgMgs()
        }
        // Opens the attachment screen tagged "ChatFragment"; the user's choice comes back through
        // viewModel.category, which ObserveViewModel watches.
        requireView().findViewById<MaterialButton>(R.id.img_load).setOnClickListener {
            findNavController().navigate(
                GroupDetailsFragmentDirections.actionGroupDetailsFragmentToAttachmentFragment()
                    .setTabName("ChatFragment")
            )

        }
        // Text and attachment are handled independently, so one tap can send the typed text as its
        // own message and then also send the attachment that category selects. A null, empty or
        // other category sends no attachment.
        requireView().findViewById<CircleImageView>(R.id.send_btn).setOnClickListener {
            val textmgs = requireView().findViewById<EditText>(R.id.chatbox).text.trim()
            if (textmgs.isNotEmpty()) {
                sendMessage(textmgs.toString())
            }

            when (viewModel.category.value) {
                "image" -> {
                    // An empty filePath means the picker was cancelled or the copy into the cache
                    // was refused.
                    if (filePath.isNotEmpty()) {
                        sendImage(filePath, textmgs.toString())
                    } else {
                        Toast.makeText(context, "Image not found", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                "audio" -> {
                    if (filePath.isNotEmpty()) {
                        audioUpload()
                    } else {
                        Toast.makeText(context, "Audio not found", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                "video" -> {
                    if (filePath.isNotEmpty()) {
                        videoUpload()
                    } else {
                        Toast.makeText(context, "Video not found", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        // Registered after the click handlers, and it stays active for the life of this view.
        ObserveViewModel()

    }

    private var popupWindow: PopupWindow? = null

    /**
     * Builds a wrap-content popup from the attachment_list layout with the dialog animation and
     * keeps it in popupWindow.
     */
    @SuppressLint("InflateParams")
    private fun showPopup() {
        val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.attachment_list, null)
        val photoButton: MaterialButton = popupView.findViewById(R.id.image_btn)
        photoButton.setOnClickListener {
        }

        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            animationStyle = android.R.style.Animation_Dialog
        }

    }

    /**
     * Hides the preview and forgets the file. Setting category to "" also reaches the observer,
     * but openAttachment ignores that value, so no picker opens.
     */
    private fun clearImgMgs() {
        requireView().findViewById<MaterialCardView>(R.id.preview_card).visibility = View.GONE
        fileName = ""
        filePath = ""
        fileType = ""
        viewModel.category.value = ""
    }

    /**
     * Called from playAudio when an item is tapped. It asks the SDK for the download URL of a
     * sound or video element, and the result goes to calback; other element types do nothing.
     */
    fun onRecvNewMessage(msg: V2TIMMessage) {
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                msg.soundElem.getUrl(calback)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                msg.videoElem.getVideoUrl(calback)
            }
        }
    }

    /**
     * Images navigate straight to the player with the large-image URL and isImg set; everything
     * else goes through onRecvNewMessage. Any failure is printed, such as imageList having no
     * entry at the large-image index.
     */
    private fun playAudio(file: V2TIMMessage) {
        try {
            if (file.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                findNavController().navigate(
                    GroupDetailsFragmentDirections.actionGroupDetailsFragmentToPlayContentFragment()
                        .setUrl(
                            file.imageElem.imageList[V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE].url
                        ).setIsImg(true)
                )
            } else {
                onRecvNewMessage(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the cached copy as a video message, passing its extension, its duration in whole
     * seconds and the cover from extractVideoFrame, and shows the progress bar until the SDK
     * answers.
     */
    private fun videoUpload() {
        requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility = View.VISIBLE
        Log.d("chat", "video mgs $filePath, $fileType, $coverImg")
        val v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(
            filePath,
            fileType,
            getMediaDuration(filePath),
            coverImg
        )
        // The receiver is null and the group ID is given, so the message goes to the group.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,
            null,
            "@TGS#_${group_id}_chat",
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {
                    Log.d("chat", "progress $progress")
                }

                override fun onSuccess(p0: V2TIMMessage?) {
                    // Callbacks can arrive after the view is destroyed, and requireView would then
                    // throw, so they stop early.
                    if (view == null) return
                    // Clearing first means a second send tap will not resend this file; the reload
                    // then shows the new message.
                    clearImgMgs()
                    getAllmgs()
                    requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility =
                        View.GONE
                    Log.d("chat", "success: $p0")
                }

                override fun onError(code: Int, desc: String) {
                    Log.d("chat", code.toString())
                    Log.d("chat", desc)
                    if (view == null) return
                    requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility =
                        View.GONE
                }

            }
        )
    }

    /**
     * Same flow as videoUpload, but for a sound message that carries only the path and duration;
     * here the progress bar appears after the message is created.
     */
    private fun audioUpload() {
        val v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(
            filePath,
            getMediaDuration(filePath)
        )
        requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility = View.VISIBLE
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,
            null,
            "@TGS#_${group_id}_chat",
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {
                    Log.d("chat", "audio progress $progress")
                }

                override fun onSuccess(p0: V2TIMMessage?) {
                    if (view == null) return
                    clearImgMgs()
                    getAllmgs()
                    requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility =
                        View.GONE
                    Log.d("chat", "success: $p0")
                }

                override fun onError(code: Int, desc: String) {
                    Log.d("chat", code.toString())
                    Log.d("chat", desc)
                    if (view == null) return
                    requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility =
                        View.GONE
                }

            }
        )
    }

    /**
     * Reads the duration metadata in milliseconds and divides by 1000 with truncation, so "2599"
     * becomes 2. Missing or non-numeric metadata, or any exception, gives 0, and the retriever is
     * released on every path.
     */
    private fun getMediaDuration(path: String): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            ((retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L) / 1000).toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
            0
        } finally {
            retriever.release()
        }
    }

    @Suppress("SameParameterValue")
    fun extractVideoFrame(videoPath: String, outputPath: String): Boolean {
        val retriever = MediaMetadataRetriever()
        try {
            // Set the data source to the video file path
            retriever.setDataSource(videoPath)

            // Extract the frame at one second as a bitmap
            val frameTime = 1000000L // 1 second in microseconds
            val bitmap = retriever.getFrameAtTime(frameTime)

            // Save the bitmap as a JPEG cover image in the output directory
            val file = File(outputPath, "${fileName.split(".")[0]}.jpg")
            val outStream = FileOutputStream(file)
            // coverImg is set before compressing, so it already points at this file if a later
            // step throws.
            coverImg = file.toString()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, outStream)
            outStream.flush()
            outStream.close()
            return true
        } catch (ex: IOException) {
            ex.printStackTrace()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } finally {
            retriever.release()
        }

        return false
    }


    /**
     * Sends the cached image to the group only when loginStatus equals 1; otherwise it starts the
     * login, and the image stays pending for another tap.
     */
    private fun sendImage(path: String, message: String) {
        try {
            if (V2TIMManager.getInstance().loginStatus == 1) {
                requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility =
                    View.VISIBLE
                // Uses the path of the cache copy made by getFilePathFromUri.
                val v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(path)

                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,
                    null,
                    "@TGS#_${group_id}_chat",
                    V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                    false,
                    null,
                    object : V2TIMSendCallback<V2TIMMessage> {
                        override fun onProgress(progress: Int) {
                            Log.d("chat", progress.toString())
                        }

                        override fun onError(code: Int, desc: String) {
                            Log.d("chat", code.toString())
                            Log.d("chat", desc)
                            if (view == null) return
                            requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility =
                                View.GONE
                        }

                        override fun onSuccess(message: V2TIMMessage?) {
                            Log.d("chat", message.toString())
                            if (view == null) return
                            // Same order as the other uploads: reset the preview, reload the
                            // history, then hide the progress bar.
                            clearImgMgs()
                            getAllmgs()
                            requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility =
                                View.GONE
                        }

                    }
                )
            } else {
                chat()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends plain text to the group with the same group ID format. On success it empties the input
     * box and reloads the history so the new message appears.
     */
    private fun sendMessage(mgs: String) {
        try {
            if (V2TIMManager.getInstance().loginStatus == 1) {
                V2TIMManager.getInstance()
                    .sendGroupTextMessage(
                        mgs,
                        "@TGS#_${group_id}_chat",
                        V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                        object : V2TIMValueCallback<V2TIMMessage> {
                            override fun onSuccess(message: V2TIMMessage?) {
                                if (view == null) return
                                requireView().findViewById<EditText>(R.id.chatbox).text.clear()
                                getAllmgs()
                            }

                            override fun onError(code: Int, desc: String) {
                                // Only shows the SDK's error description while the fragment is
                                // still attached.
                                if (context == null) return
                                Toast.makeText(requireContext(), desc, Toast.LENGTH_LONG).show()
                            }
                        }
                    )
            } else {
                // Only the login starts here, and the typed text stays in the box.
                chat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards the text, the stored name, the group name and group_id to
     * ProfileViewModel.sendMessage.
     */
    private fun callSendAPI(mgs: String) {
        proviewModel.sendMessage(
            mgs,
            preferenceHelper.getName().toString(),
            grpName,
            group_id
        )
    }

    /**
     * Registers a listener for incoming messages; only group text messages trigger a reload, while
     * the other three overrides just defer to the base class.
     */
    private fun receivemgs() {
        val receive1 = object : V2TIMSimpleMsgListener() {
            override fun onRecvC2CCustomMessage(
                msgID: String?, sender: V2TIMUserInfo?,
                customData: ByteArray?
            ) {
                super.onRecvC2CCustomMessage(msgID, sender, customData)
            }

            override fun onRecvC2CTextMessage(
                msgID: String?, sender: V2TIMUserInfo?,
                text: String?
            ) {
                super.onRecvC2CTextMessage(msgID, sender, text)
            }

            override fun onRecvGroupCustomMessage(
                msgID: String?, groupID: String?,
                sender: V2TIMGroupMemberInfo?, customData: ByteArray?
            ) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
            }

            override fun onRecvGroupTextMessage(
                msgID: String?, groupID: String?,
                sender: V2TIMGroupMemberInfo?, text: String?
            ) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text)
                // Rather than appending the one new message, the whole history is fetched again.
                getAllmgs()
            }

        }
        // Removing the previous listener first keeps a single registration when this runs more
        // than once, for example after onViewCreated and then after a repeated login.
        msgListener?.let { V2TIMManager.getInstance().removeSimpleMsgListener(it) }
        V2TIMManager.getInstance().addSimpleMsgListener(receive1)
        msgListener = receive1

    }

    /**
     * Shows the loading animation and asks for up to 1000 history messages of the group, passing
     * null as the last message so the query starts from the newest; the filtered result replaces
     * what the adapter shows.
     */
    private fun getAllmgs() {
        requireView().findViewById<LottieAnimationView>(R.id.chat_animation)?.visibility =
            View.VISIBLE

        V2TIMManager.getMessageManager().getGroupHistoryMessageList(
            "@TGS#_${group_id}_chat", 1000, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(res: List<V2TIMMessage>?) {
                    if (view == null) return
                    requireView().findViewById<LottieAnimationView>(R.id.chat_animation)?.visibility =
                        View.GONE
                    // Builds the displayed list by element type; custom, file and other types
                    // match no branch and are left out.
                    val mgs = arrayListOf<V2TIMMessage>()
                    for (i in 0 until res!!.size) {
                        try {
                            when (res[i].elemType) {
                                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                    val text: String? = res[i].textElem.text
                                    // Text is kept only when non-empty, not sent by "@TIM#SYSTEM"
                                    // and with status other than 3, so a blank message is dropped.
                                    if (text != null && text.isNotEmpty() && res[i].sender != "@TIM#SYSTEM" && res[i].status != 3) {
                                        mgs.add(res[i])
                                    }
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                    if (res[i].imageElem != null) {
                                        mgs.add(res[i])
                                    }
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                                    if (res[i].soundElem != null) {
                                        res[i].soundElem
                                        mgs.add(res[i])
                                    }
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                                    if (res[i].videoElem != null) {
                                        res[i].videoElem
                                        mgs.add(res[i])
                                    }
                                }

                            }
                        } catch (e: Exception) {
                            // A message that throws while being inspected is skipped, and the rest
                            // are still shown.
                            e.printStackTrace()
                        }
                    }

                    msgadapter.getoldMgsList(mgs)
                }

                // Errors are only logged, and the list keeps its previous contents.
                override fun onError(code: Int, desc: String?) {
                    Log.d("chat", desc.toString())
                }

            }
        )
    }

    /**
     * The pickers are registered as property initializers because registerForActivityResult must
     * be called before the fragment is started. For images, the preview shows the picked URI
     * directly while the file is copied into the cache.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                requireView().findViewById<MaterialCardView>(R.id.preview_card).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.preview_img).setImageURI(uri)
                val contentResolver: ContentResolver = requireContext().contentResolver
                filePath = getFilePathFromUri(contentResolver, uri) ?: ""
                // This runs after getFilePathFromUri, because the copy is what sets fileName.
                requireView().findViewById<TextView>(R.id.fileName_txt).text = fileName
                Log.d("image", "Selected URI: $uri")
            } else {
                requireView().findViewById<MaterialCardView>(R.id.preview_card).visibility =
                    View.GONE
                Log.d("image", "No media selected")
            }
        }

    /**
     * The video picker shows a video icon and extracts a cover frame into the cache; the preview
     * card appears only when extraction succeeds.
     */
    private val videoMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                requireView().findViewById<ImageView>(R.id.preview_img)
                    .setImageDrawable(requireActivity().resources.getDrawable(R.drawable.video_ic))
                val contentResolver: ContentResolver = requireContext().contentResolver
                filePath = getFilePathFromUri(contentResolver, uri) ?: ""

                if (extractVideoFrame(
                        filePath,
                        requireContext().cacheDir.toString()
                    )
                ) {
                    requireView().findViewById<TextView>(R.id.fileName_txt).text = fileName
                    requireView().findViewById<MaterialCardView>(R.id.preview_card).visibility =
                        View.VISIBLE
                }
                Log.d("image", "Selected URI: $uri")
            } else {
                requireView().findViewById<MaterialCardView>(R.id.preview_card).visibility =
                    View.GONE
                Log.d("image", "No media selected")
            }
        }

    private val mGetContent =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            // Callback is invoked after the user selects a file or closes the
            // content picker.
            if (uri != null) {
                requireView().findViewById<MaterialCardView>(R.id.preview_card).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.preview_img)
                    .setImageDrawable(requireActivity().resources.getDrawable(R.drawable.audio_ic))
                val contentResolver: ContentResolver = requireContext().contentResolver
                filePath = getFilePathFromUri(contentResolver, uri) ?: ""
                requireView().findViewById<TextView>(R.id.fileName_txt).text = fileName
                Log.d("image", "Selected URI: $uri")
            } else {
                requireView().findViewById<MaterialCardView>(R.id.preview_card).visibility =
                    View.GONE
                Log.d("image", "No media selected")
            }
        }

    /**
     * Copies the picked content into the cache directory under its display name and returns the
     * copy's absolute path. As side effects it sets fileName and fileType, and a file of the same
     * name is overwritten.
     */
    private fun getFilePathFromUri(contentResolver: ContentResolver, uri: Uri): String? {
        val documentFile = DocumentFile.fromSingleUri(requireContext(), uri)

        if (documentFile != null) {
            fileName = File(documentFile.name.toString()).name
            fileType = MimeTypeMap.getFileExtensionFromUrl(fileName)
            val cacheDir = requireContext().cacheDir
            val targetFile = File(cacheDir, fileName)
            // Rejects names that would not land directly in the cache directory; for example, ".."
            // resolves to the cache's parent, so null is returned.
            if (targetFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
                return null
            }

            contentResolver.openInputStream(uri)?.use { inputStream ->
                targetFile.outputStream().use(inputStream::copyTo)
            }

            return targetFile.absolutePath
        }

        return null
    }


    /**
     * Unregisters the listener so the SDK stops calling into a fragment that has no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        msgListener?.let { V2TIMManager.getInstance().removeSimpleMsgListener(it) }
        msgListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the shared category keeps the next ChatFragment in this activity from
        // reopening a stale picker.
        viewModel.category.value = ""
    }

    /**
     * Initializes the SDK with SDKAPPID and log level 4, logs in as the stored phone number with a
     * signature from GenerateTestUserSig, and on success loads the history and registers the
     * listener.
     */
    private fun chat() {
        val config = V2TIMSDKConfig()
        config.logLevel = 4
        V2TIMManager.getInstance()
            .initSDK(requireContext(), GenerateTestUserSig.SDKAPPID, config)
        val userID = preferenceHelper.getPhone().toString()
        val userSig = GenerateTestUserSig.genTestUserSig(userID)
        V2TIMManager.getInstance().login(userID, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                if (view == null) return
                getAllmgs()
                receivemgs()
            }

            override fun onError(code: Int, desc: String?) {
                Log.d("chat", "login $code $desc")
                // On failure it shows the SDK's description, or a fallback text, while a context
                // is still available.
                context?.let {
                    Toast.makeText(it, desc ?: "Chat login failed", Toast.LENGTH_LONG).show()
                }
            }

        })

    }

    /**
     * Maps a category value to its picker, and any other value, including "", opens nothing.
     */
    private fun openAttachment(file: String) {
        when(file ){
            "audio" -> {
                mGetContent.launch("audio/*")
            }
            "image" -> {
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            "video" -> {
                videoMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            }
        }
    }

    /**
     * LiveData delivers its current value to a new observer, so a category set on the attachment
     * screen opens the matching picker once this view is created again.
     */
    private fun ObserveViewModel() {
        viewModel.category.observe(viewLifecycleOwner) { it ->
            openAttachment(it)
        }
    }
}
