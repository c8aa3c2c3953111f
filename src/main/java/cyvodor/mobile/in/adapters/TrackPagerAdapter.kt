/*
 * Supplies the two pages of the track selection dialog: position 0 builds the audio track page and
 * any other position builds the subtitle page, each given the same player and track selector.
 * FragmentStateAdapter calls createFragment when a page is needed, and each call returns a new
 * instance.
 */
package cyvodor.mobile.`in`.adapters

import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.viewpager2.adapter.FragmentStateAdapter
import cyvodor.mobile.`in`.ui.bottomsheet.TrackSelectionDialogFragment
import cyvodor.mobile.`in`.view.dashboard.AudioTrackFragment
import cyvodor.mobile.`in`.view.dashboard.SubtitleTrackFragment

class TrackPagerAdapter(
    fragment: TrackSelectionDialogFragment,
    private val player: ExoPlayer,
    private val trackSelector: DefaultTrackSelector
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            AudioTrackFragment(player, trackSelector)
        } else {
            SubtitleTrackFragment(player, trackSelector)
        }
    }
}
