package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

/** The kinds of file a chat message can carry; the choice goes to the chat through the activity's UtilsViewModel. */
class AttachmentFragment : BottomSheetDialogFragment() {
    private val viewModel: UtilsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.attachment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapOf(R.id.image_btn to "image", R.id.audio_btn to "audio", R.id.video_btn to "video").forEach { (id, kind) ->
            view.findViewById<MaterialButton>(id).setOnClickListener {
                viewModel.category.value = kind
                dismiss()
            }
        }
    }
}
