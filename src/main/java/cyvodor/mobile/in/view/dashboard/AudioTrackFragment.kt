/*
 * Lists the player's current audio tracks and, when one is tapped, pins the track selector to it
 * and closes the enclosing bottom sheet. Labels and overrides are filled in the same pass over the
 * track groups, so a list position indexes the override at the same place in trackList.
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

class AudioTrackFragment @OptIn(UnstableApi::class) constructor(private val player: ExoPlayer? = null, private val trackSelector: DefaultTrackSelector? = null) : Fragment() {


    @OptIn(UnstableApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val listView = ListView(requireContext())
        // One that the system recreates has no player: it shows no tracks, and its sheet dismisses
        // itself.
        if (player == null || trackSelector == null) return listView
        // Tracks are read once when the view is built, so the list does not change if the player's
        // tracks change while it is shown.
        val tracks = player.currentTracks
        val labels = mutableListOf<String>()
        val trackList = mutableListOf<TrackSelectionOverride>()

        for (group in tracks.groups) {
            if (group.type == C.TRACK_TYPE_AUDIO) {
                for (i in 0 until group.mediaTrackGroup.length) {
                    val format = group.mediaTrackGroup.getFormat(i)
                    // The index restarts in each group, so two audio groups that have neither a
                    // label nor a language both produce "Track 1".
                    val label = format.label ?: format.language ?: "Track ${i + 1}"
                    labels.add(label)
                    trackList.add(TrackSelectionOverride(group.mediaTrackGroup, listOf(i)))
                }
            }
        }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, labels)
        listView.adapter = adapter
        // Clearing all audio overrides before adding the chosen one drops an earlier pick from
        // another audio group, which leaves only this track pinned.
        listView.setOnItemClickListener { _, _, position, _ ->
            val params = trackSelector.parameters.buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                .addOverride(trackList[position])
                .build()
            trackSelector.parameters = params
            dismissParent()
        }

        return listView
    }

    private fun dismissParent() {
        (parentFragment as? BottomSheetDialogFragment)?.dismiss()
    }
}
