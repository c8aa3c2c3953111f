/*
 * Shows a dialog of tabs keyed by track type, each holding a TrackSelectionView whose choices are
 * stored back on its tab fragment. Tab fragments sit in tabFragments keyed by type, and tabTypes
 * gives page order. The pager adapter reads both to build pages and titles. applyTrackSelection
 * later reads each fragment's disabled flag and overrides, turns them into selection parameters
 * for every period of a download helper, and starts the download if anything was selected. The
 * dialog and its fragments are retained across activity re-creation, so this state survives.
 */
package cyvodor.mobile.`in`.offline

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.TrackSelectionView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.common.collect.ImmutableList
import cyvodor.mobile.`in`.R

/**
 * A dialog to select tracks.
 */
@UnstableApi
class TrackSelectionDialog : DialogFragment() {
    /**
     * Keyed by C track type. applyTrackSelection looks fragments up by the same keys, and a
     * missing key means that type has no tab.
     */
    private val tabFragments = SparseArray<TrackSelectionViewFragment>()
    /**
     * Page position i shows the fragment stored under the key tabTypes[i].
     */
    private val tabTypes = ArrayList<@C.TrackType Int>()

    private var titleId = 0
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * These fields are never written to a Bundle, so retaining the instance is what keeps
     * tabFragments, tabTypes and the listener across a configuration change.
     */
    init {
        // Retain instance across activity re-creation.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = AppCompatDialog(requireContext(), R.style.TrackSelectionDialogThemeOverlay)
        dialog.setTitle(titleId)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.track_selection_dialog, container, false).apply {
        val tabLayout: TabLayout = findViewById(R.id.track_selection_dialog_tab_layout)
        val viewPager: ViewPager = findViewById(R.id.track_selection_dialog_view_pager)
        val cancelButton = findViewById<Button>(R.id.track_selection_dialog_cancel_button)
        val okButton = findViewById<Button>(R.id.track_selection_dialog_ok_button)
        viewPager.adapter = FragmentAdapter(childFragmentManager)
        tabLayout.setupWithViewPager(viewPager)
        // The tab strip is hidden when there are fewer than two tabs, since a single page needs no
        // switching.
        tabLayout.visibility = if (tabFragments.size() > 1) View.VISIBLE else View.GONE
        cancelButton.setOnClickListener(DialogButtonListener(this@TrackSelectionDialog, 0))
        okButton.setOnClickListener(DialogButtonListener(this@TrackSelectionDialog, 1))
    }

    /**
     * The optional listener is told only after the fragment's own dismissal handling has run.
     */
    override fun onDismiss(dismissedDialog: DialogInterface) {
        super.onDismiss(dismissedDialog)
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss(dismissedDialog)
        }
    }

    /**
     * Listener for possible overrides selections.
     */
    interface TrackSelectionListener

    /**
     * Adapter for a [ViewPager] that links together a [TabLayout] and shows the track
     * selection views within the tabs.
     */
    private inner class FragmentAdapter(
        fragmentManager: FragmentManager?
    ) : FragmentPagerAdapter(fragmentManager!!) {

        override fun getCount(): Int = tabTypes.size

        override fun getItem(position: Int): Fragment = tabFragments.get(tabTypes[position])

        /**
         * Any type other than video, audio or text falls back to the audio title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            val resources = resources
            return when (tabTypes[position]) {
                C.TRACK_TYPE_VIDEO -> resources.getString(R.string.exo_track_selection_title_video)
                C.TRACK_TYPE_AUDIO -> resources.getString(R.string.exo_track_selection_title_audio)
                C.TRACK_TYPE_TEXT -> resources.getString(R.string.exo_track_selection_title_text)
                else -> resources.getString(R.string.exo_track_selection_title_audio)
            }
        }
    }

    /**
     * Fragment to show a track selection in tab of the track selection dialog.
     */
    @UnstableApi
    class TrackSelectionViewFragment : Fragment(),
        TrackSelectionView.TrackSelectionListener {
        /**
         * These fields must be set before the view is created. trackGroups and overrides are
         * dereferenced with !! in onCreateView, and overrides again in applyTrackSelection, so a
         * null there throws.
         */
        var trackGroups: ArrayList<Tracks.Group>? = null
        var allowMultipleOverrides = false
        var trackTypeDisabled = false
        var overrides: Map<TrackGroup, TrackSelectionOverride>? = null


        init {
            // Retain instance across activity re-creation.
            retainInstance = true
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {

            val rootView =
                inflater.inflate(R.layout.exo_track_selection_dialog, container, false)

            val trackSelectionView: TrackSelectionView = rootView.findViewById(R.id.exo_track_selection_view)
            // The disable option lets the user switch the whole type off, which arrives as
            // isDisabled in onTrackSelectionChanged. With adaptive selections off, at most one
            // track per group can be chosen.
            trackSelectionView.setShowDisableOption(true)
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides)
            trackSelectionView.setAllowAdaptiveSelections(false)
            trackSelectionView.init(
                trackGroups!!,  /* isDisabled= */
                trackTypeDisabled,
                overrides!!,  /* trackFormatComparator= */
                null,
                this
            )
            return rootView
        }

        /**
         * Each callback replaces the stored flag and map, so the fragment holds the latest choice
         * for applyTrackSelection to read.
         */
        override fun onTrackSelectionChanged(
            isDisabled: Boolean,
            overrides: Map<TrackGroup, TrackSelectionOverride>
        ) {
            trackTypeDisabled = isDisabled
            this.overrides = overrides
        }
    }

    companion object {

        /**
         * Only these three types are written by applyTrackSelection; tabs of any other type are
         * ignored there.
         */
        private val trackTypes = ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT)

        /**
         * Applies the selections saved in `dialog` on top of `selector` and sets the result
         * on every period of the download helper behind `listener`, then starts the download
         * if it has any stream keys.
         *
         * @param selector        The track selection parameters to start from.
         * @param dialog The dialog holding the selections.
         */
        fun applyTrackSelection(
            selector: DefaultTrackSelector.Parameters, dialog: TrackSelectionDialog, listener: TrackSelectionListener
        ) {
            val builder: TrackSelectionParameters.Builder = selector.buildUpon()
            for (trackType in trackTypes) {
                // A type with no tab is left enabled and still has its overrides cleared, so
                // overrides of that type already in selector are dropped.
                builder.setTrackTypeDisabled(trackType, dialog.tabFragments[trackType]?.trackTypeDisabled ?: false)
                builder.clearOverridesOfType(trackType)
                for (override in (dialog.tabFragments[trackType]?.let { it.overrides!! } ?: emptyMap()).values) {
                    builder.addOverride(override)
                }
            }
            val trackSelectionParameters = builder.build()
            // listener must be a DownloadTracker.StartDownloadDialogHelper, or this cast throws
            // ClassCastException.
            val downloadHelper = ((listener as DownloadTracker.StartDownloadDialogHelper).downloadHelper)
            for (i in 0 until downloadHelper.periodCount) {
                // Clearing first makes the new parameters replace, rather than add to, any
                // selection already on the period.
                downloadHelper.clearTrackSelections(i)
                downloadHelper.addTrackSelection(i, trackSelectionParameters)
            }
            val download = listener.buildDownloadRequest()
            // Stream keys follow from the selected tracks; an empty list means nothing to fetch,
            // so no download is started.
            if (download.streamKeys.isNotEmpty()) {
                listener.startDownload(download)
            }
        }

    }
}
