/*
 * Lists the player's current text tracks after a leading None entry. Tapping None disables
 * subtitles, and tapping a track re-enables them and pins that track; either way the enclosing
 * bottom sheet is then closed. Labels and overrides are filled in one pass, offset by the None
 * entry.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubtitleTrackFragment @OptIn(UnstableApi::class) constructor(private val player: ExoPlayer? = null, private val trackSelector: DefaultTrackSelector? = null) : Fragment() {


    @OptIn(UnstableApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val listView = ListView(requireContext())
        // One that the system recreates has no player: it shows no tracks, and its sheet dismisses
        // itself.
        if (player == null || trackSelector == null) return listView
        val tracks = player.currentTracks
        val labels = mutableListOf("None") // First option to disable subtitles
        // Holds one override per real track, so it is one entry shorter than labels.
        val trackList = mutableListOf<TrackSelectionOverride>()

        for (group in tracks.groups) {
            if (group.type == C.TRACK_TYPE_TEXT) {
                for (i in 0 until group.mediaTrackGroup.length) {
                    val format = group.mediaTrackGroup.getFormat(i)
                    // The index restarts in each group, so unlabeled tracks in different groups
                    // can share a name such as "Subtitle 1".
                    val label = format.label ?: format.language ?: "Subtitle ${i + 1}"
                    labels.add(label)
                    trackList.add(TrackSelectionOverride(group.mediaTrackGroup, listOf(i)))
                }
            }
        }

        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, labels)

        listView.setOnItemClickListener { _, _, position, _ ->
            val builder = trackSelector.parameters.buildUpon()

            // Position 0 is None, so track positions are shifted by one. With labels None, English
            // and French, tapping French at position 2 picks trackList[1]. Choosing None leaves
            // existing text overrides as they are and only disables the type.
            if (position == 0) {
                // Disable subtitles
                builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            } else {
                // Enable selected subtitle
                builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                    .addOverride(trackList[position - 1])
            }

            trackSelector.parameters = builder.build()
            dismissParent()
        }

        return listView
    }

    private fun dismissParent() {
        (parentFragment as? BottomSheetDialogFragment)?.dismiss()
    }
}
