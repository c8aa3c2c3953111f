package cyvodor.mobile.`in`.view.livetv

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BottomWrapper
import cyvodor.mobile.`in`.viewmodel.RecentLiveTVViewModel

/**
 * A channel's sheet, opened from the live TV lists with the channel's id: it adds the channel to
 * the user's favourites or, opened as favourite (isFavourite), takes it out. The screen that
 * opened it hears of its dismissal through the BottomWrapper under "bottomSheetListener".
 */
class LiveTVBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: RecentLiveTVViewModel
    private lateinit var listenerArgs: BottomWrapper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_tv_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[RecentLiveTVViewModel::class.java]
        val args = requireArguments()
        listenerArgs = args.getSerializable("bottomSheetListener") as BottomWrapper
        val channelId = args.getString("channelId", "")
        val isFavourite = args.getBoolean("isFavourite", false)

        view.findViewById<TextView>(R.id.favourite_txt).setText(
            if (isFavourite) R.string.livetv_remove_favourite else R.string.livetv_add_favourite
        )
        view.findViewById<MaterialCardView>(R.id.favourite_card).setOnClickListener {
            viewModel.favouriteLiveTV(!isFavourite, channelId)
        }
        viewModel.recentData.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listenerArgs.listener.onBottomSheetDismissed()
    }
}
