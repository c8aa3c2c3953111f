/*
 * Shows live TV rows from LiveTvViewModel in a vertical list, keeps a title label and a current
 * row index in step with scrolling, and plays a chosen item in a child player container.
 * onViewCreated requests the list, wires the adapter and scroll listener, then starts observing.
 * When rows arrive, allContents is refilled and the first item of the first row is sent to
 * replacefragments. Adapter callbacks either open a bottom sheet through navigation or record a
 * recent channel and swap the player. replacefragments gates playback on the verified and active
 * preference flags.
 */
package cyvodor.mobile.`in`.view.livetv

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.LiveTVListAdapter
import cyvodor.mobile.`in`.model.BottomWrapper
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.model.Rows
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.subscription.SubscriptionActivity
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel
import cyvodor.mobile.`in`.viewmodel.RecentLiveTVViewModel

class DestroFragment : Fragment(R.layout.fragment_destro), BottomSheetDialogListener {


    private lateinit var viewModel: LiveTvViewModel
    private lateinit var recentviewModel: RecentLiveTVViewModel
    /**
     * Mirrors the adapter's rows so a list position can be mapped to a row title.
     */
    internal var allContents = mutableListOf<Rows>()
    /**
     * Shared by the scroll listener and the up/down buttons as the row both of them step from.
     */
    internal var currentIndex = 0
    private val preferHelper = SharedPreferencesHelper()

    /**
     * Starts empty and is filled by getLivelist in the observer; the first lambda handles a
     * channel click and the second a channel change.
     */
    private val destroAdapter: LiveTVListAdapter = LiveTVListAdapter(
        ArrayList(),
        AppCompatActivity(),
        { channelClick(it) },
        { changeChannel(it) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(LiveTvViewModel::class.java)
        recentviewModel = ViewModelProvider(this).get(RecentLiveTVViewModel::class.java)
        viewModel.getDestroTVList()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.livetv_recycle)
        recyclerView.adapter = destroAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        // The manager set just above is read back so the listener can ask for the first visible
        // position.
        val laymanager = requireView().findViewById<RecyclerView>(R.id.livetv_recycle).layoutManager as LinearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.livetv_recycle).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The topmost visible row becomes the current row and supplies the title label.
                val position = laymanager.findFirstVisibleItemPosition()
                requireView().findViewById<TextView>(R.id.title_movie_txt).text = allContents[position].text.title
                currentIndex = position
                // Down/up buttons step through the rows, wrapping around at either end
                requireView().findViewById<MaterialButton>(R.id.btn_down).setOnClickListener {
                    // Stepping down from the last row wraps to row 0; with 5 rows,
                    // currentIndex 4 becomes -1 and the list scrolls to 0.
                    if (allContents.size - 1 == currentIndex) {
                        currentIndex = -1
                    }
                    requireView().findViewById<RecyclerView>(R.id.livetv_recycle).scrollToPosition(currentIndex + 1)
                    currentIndex += 1
                }
                requireView().findViewById<MaterialButton>(R.id.btn_up).setOnClickListener {
                    // Stepping up from row 0 wraps to the last row; with 5 rows, currentIndex 0
                    // becomes 5 and the list scrolls to 4.
                    if (currentIndex == 0) {
                        currentIndex = allContents.size
                    }
                    requireView().findViewById<RecyclerView>(R.id.livetv_recycle).scrollToPosition(currentIndex - 1)
                    currentIndex -= 1
                }
            }
        })
        ObserveViewModel()
    }

    private fun ObserveViewModel() {
        viewModel.livelist.observe(viewLifecycleOwner, Observer {
            // An empty response is ignored, so the previous list and player stay as they were.
            if (it.page.body.rows.size > 0) {
                destroAdapter.getLivelist(it.page.body.rows)
               allContents.clear()
               allContents.addAll(it.page.body.rows)
                // Each new list starts playback with the first item of its first row.
                replacefragments(AdsPlayerFragment(it.page.body.rows[0].items[0]))
            }
        })
    }

    private fun channelClick(item: Item) {
        val wrapper = BottomWrapper(this)
        val action = livetvFragmentDirections.actionLivetvFragmentToLiveTVBottomSheetFragment(wrapper)
        // Prefers id and falls back to channelId when id is null or empty, or when reading it
        // throws.
        val channelId = try {
            if (item.id.isNullOrEmpty()) item.channelId else item.id
        } catch (e: Exception) {
            item.channelId
        }
        // The resolved id travels to the bottom sheet as a navigation argument.
        action.channelId = channelId
        findNavController().navigate(action)
    }

    private fun changeChannel(item: Item) {
        val channelId = try {
            if (item.id.isNullOrEmpty()) item.channelId else item.id
        } catch (e: Exception) {
            item.channelId
        }
        // Records the channel as recently watched before the player is swapped.
        recentviewModel.RecentLiveTV(channelId)
        replacefragments(AdsPlayerFragment(item))
    }

    private fun replacefragments(fragment: androidx.fragment.app.Fragment) {
        // Only an exact true counts as verified; any other value goes to the else branch and hides
        // the player.
        if (preferHelper.getIsVerified() == true) {
            // Only an exact false blocks playback: the player is hidden and a dialog offers the
            // subscription screen.
            if (preferHelper.getIsActive() == false){
                requireView().findViewById<FragmentContainerView>(R.id.player_fragment).isVisible = false
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("You need at least any one active subscription to access the channels. Buy platform subscription at a very low price to enjoy the services.")
                    .setNegativeButton("Subscribe") { dialog, which ->
                        val intent = Intent(requireContext(), SubscriptionActivity::class.java)
                        // Opens SubscriptionActivity; the player container stays hidden.
                        requireContext().startActivity(intent)
                    }.show()
            }
            else{
                val fragmentmanager= childFragmentManager
                val fragmenttransaction=fragmentmanager.beginTransaction()
                // Replacing instead of adding means each new channel removes the previous player
                // fragment from the container.
                fragmenttransaction.replace(cyvodor.mobile.app.`in`.R.id.player_fragment,fragment)
                fragmenttransaction.commit()
            }
        }
        else{
            requireView().findViewById<FragmentContainerView>(R.id.player_fragment).isVisible = false
        }

    }

    /**
     * Sheet dismissal needs no action here.
     */
    override fun onBottomSheetDismissed() {
    }
}
