package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.TrackPagerAdapter

/**
 * The opt-in covers the Media3 ExoPlayer and DefaultTrackSelector APIs marked unstable; the pages
 * use them to show audio and subtitle tracks. One that the system recreates has no player, so it
 * dismisses itself.
 */
class TrackSelectionDialogFragment @OptIn(UnstableApi::class) constructor(
    private val player: ExoPlayer? = null,
    private val trackSelector: DefaultTrackSelector? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.track_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (player == null || trackSelector == null) return dismiss()
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)

        // Set up ViewPager2
        val pagerAdapter = TrackPagerAdapter(this, player, trackSelector)
        // The adapter must be set before TabLayoutMediator.attach(), which throws when the
        // ViewPager2 has no adapter.
        viewPager.adapter = pagerAdapter

        // Connect TabLayout with ViewPager2
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = if (position == 0) "Audio" else "Subtitles"
        }.attach()
    }

}
