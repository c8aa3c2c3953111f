/*
 * Shows a vertical list of live TV channel rows with a player area above it, and plays the first
 * row's first item when the list is not empty. Scrolling updates the title from the top visible
 * row and re-arms the up/down buttons, which wrap around the list. Tapping a channel opens a
 * bottom sheet through navigation, while switching channel either plays it in a child
 * PlayerFragment or hands it to an external app. Whether the player is shown at all depends on the
 * verified and active flags in preferences.
 */
package cyvodor.mobile.`in`.view.livetv

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.LiveTVListAdapter
import cyvodor.mobile.`in`.model.BottomWrapper
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.model.Rows
import cyvodor.mobile.`in`.otts.Shemaroome
import cyvodor.mobile.`in`.otts.Sunnxt
import cyvodor.mobile.`in`.otts.Voot
import cyvodor.mobile.`in`.otts.epicon
import cyvodor.mobile.`in`.otts.sonyliv
import cyvodor.mobile.`in`.otts.zee5
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.subscription.SubscriptionActivity
import cyvodor.mobile.`in`.viewmodel.RecentLiveTVViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

/**
 * The hosting screen gets `isfovour(true)` each time the channel bottom sheet opened from here is
 * dismissed. One that the system recreates has no channels and tells nothing, until the live TV
 * screen, which asks for the channels again, shows a new one in its place.
 */
class FreeTVFragment(val livetv:List<Rows> = emptyList(),private val isfovour: (Boolean) -> Unit = {}) : Fragment(R.layout.fragment_free_t_v), BottomSheetDialogListener {
    // Row index the up/down buttons start from; each scroll callback resets it to the first
    // visible row.
    private  var currentIndex:Int = 0
    private  var exoPlayer: ExoPlayer?=null
    private var playbackPosition = 0L
    private var videoUrl:String?=null
    private lateinit var viewModel: RecentLiveTVViewModel
    private var playWhenReady = true
    private var  voluem=1f
    // Activity-scoped, so the value read in channelClick is shared with the hosting screen and its
    // other fragments.
    private val sharedViewModel: UtilsViewModel by activityViewModels()

    private var youid:String=""
    // Built when the fragment is constructed, from a copy of livetv; the first callback opens the
    // bottom sheet and the second switches channel.
    private val liveTVAdapter = LiveTVListAdapter(livetv.toMutableList(),AppCompatActivity(),{livetv->channelClick(livetv)
    },{livetv->changeChannel(livetv)})
    private val preferHelper = SharedPreferencesHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps screen ON while this fragment is visible
        requireActivity().window.addFlags(
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Scoped to this fragment, so each FreeTVFragment instance records recent channels through
        // its own RecentLiveTVViewModel.
        viewModel = ViewModelProvider(this).get(RecentLiveTVViewModel::class.java)

        if (livetv.size>0 )
            replacefragments(PlayerFragment(livetv[0].items[0]))

        // Limits the Lottie loop to the 40% to 80% span of the animation.
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).setMinAndMaxProgress(.4f, .8f)
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).playAnimation()
        // Set up the RecyclerView
        requireView().findViewById<RecyclerView>(R.id.livetv_recycle).apply {
            adapter = liveTVAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        val laymanager = requireView().findViewById<RecyclerView>(R.id.livetv_recycle).layoutManager as LinearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.livetv_recycle).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstVisibleItemPosition returns -1 when no row is laid out, and indexing
                // livetv with it throws; the catch swallows that case and leaves the title
                // unchanged.
                try
                {
                    val firstVisibleItemPosition = laymanager.findFirstVisibleItemPosition()
                    requireView().findViewById<TextView>(R.id.title_movie_txt).setText(livetv[firstVisibleItemPosition].text.title)
                    currentIndex=firstVisibleItemPosition
                    // Both click listeners are assigned again on every scroll callback; each
                    // assignment replaces the previous one.
                    requireView().findViewById<MaterialButton>(R.id.btn_down).setOnClickListener {
                        // Wraps forward: with 5 channels and `currentIndex` 4, the index becomes
                        // -1, so the list scrolls to 0 and the index ends at 0.
                        if(livetv.size-1==currentIndex)
                            currentIndex=-1
                        requireView().findViewById<RecyclerView>(R.id.livetv_recycle).scrollToPosition(currentIndex +1)
                        currentIndex += 1
                    }
                    requireView().findViewById<MaterialButton>(R.id.btn_up).setOnClickListener {
                        // Wraps backward: with 5 channels and currentIndex 0, the index becomes 5,
                        // the list scrolls to 4 and the index ends at 4.
                        if(currentIndex==0)
                            currentIndex=livetv.size
                        requireView().findViewById<RecyclerView>(R.id.livetv_recycle).scrollToPosition(currentIndex -1)
                        currentIndex -= 1
                    }
                }catch (e:Exception){e.printStackTrace()}
            }
        })

    }





    private fun channelClick(item: Item) {
        try {
            // Only the value 1 marks the sheet as favourite; null or any other value gives false.
            val cupos:Boolean = if(sharedViewModel.currentPosLivetv.value==1) true else false
            // Passing this fragment inside BottomWrapper lets the sheet call
            // onBottomSheetDismissed when it closes.
            val actions = livetvFragmentDirections.actionLivetvFragmentToLiveTVBottomSheetFragment(BottomWrapper(this))
            // Prefers id and falls back to channelId when id is null or empty, or when reading id
            // throws.
            actions.channelId = try{if(item.id.isNullOrEmpty()) item.channelId else item.id}catch (e:Exception){item.channelId}
            actions.isFavourite = cupos
            findNavController().navigate(actions)
        }catch (e:Exception){e.printStackTrace()}
    }

    private fun changeChannel(item: Item) {
        val channel_id = try{if(item.id.isNullOrEmpty()) item.channelId else item.id}catch (e:Exception){item.channelId}
        // Only the first provider is checked. For example, a URL containing ".m3u8" plays in the
        // embedded player, while one containing neither ".m3u8" nor "yout" is handed to an
        // external app.
        if(!item.provider[0].urlApp.contains(".m3u8") && !item.provider[0].urlApp.contains("yout")){
                packOtt(item.provider[0].id,item.provider[0].urlApp)
        }else{
            replacefragments(PlayerFragment(item))
        }
        // The channel is recorded as recent whichever branch ran, even if the external launch
        // failed.
        viewModel.RecentLiveTV(channel_id)

    }

    // Maps a provider id to a helper that builds the launch intent; an id not listed here does
    // nothing. Each branch sets packageName so the catch block can open the store page for that
    // package.
    private fun packOtt(id: String,url: String){
        var intent = Intent()
        var packageName = ""
        try {
            when (id) {
                "121" -> {
                    packageName = "com.tv.v18.viola"
                    val data = Voot()
                    intent = data.getIntent(url)
                    requireActivity().startActivity(intent)
                }
                "232" -> {
                    val data = zee5()
                    packageName = "com.graymatrix.did"
                    intent = data.getIntent(url)
                    requireActivity().startActivity(intent)
                }
                "237" -> {
                    packageName = "com.sonyliv"
                    val data = sonyliv()
                    // Takes the last path segment and keeps its last dash-separated piece. For
                    // example, ".../some-title-12345?watch=true" gives "12345?watch=true", and the
                    // replace turns it into "12345?source=playbox".
                    val idsony=url.split("/")[url.split("/").size-1].split("-")
                    val weburl: String = ("sony://asset/" + idsony[idsony.size - 1]).replace("watch=true","source=playbox")
                    intent = data.getIntent(weburl)
                    requireActivity().startActivity(intent)
                }
                "309" -> {
                    packageName = "com.suntv.sunnxt"
                    val data = Sunnxt()
                    intent = data.getIntent(url)
                    requireActivity().startActivity(intent)
                }
                "474" -> {
                    packageName = "com.saranyu.shemarooworld"
                    val data = Shemaroome()
                    intent = data.getIntent(url)
                    requireActivity().startActivity(intent)
                }
                "476" -> {
                    packageName = "com.epicchannel.epicon"
                    val data = epicon()
                    intent = data.getIntent(url,context as AppCompatActivity)
                    requireActivity().startActivity(intent)
                }
            }
        } catch (e: Exception) {
            // Any exception, including ActivityNotFoundException when the target app is missing,
            // falls back to the store listing for packageName; if no store app handles it either,
            // it is only logged.
            Log.d("error_intent", intent.`package`.toString())
            try {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)))
            } catch (e: ActivityNotFoundException) {
                Log.d("error_intent", e.toString())
            }
        }
    }

    // Shows a subscription prompt whose single button opens SubscriptionActivity; it is reached
    // only from replacefragments when the account is verified but not active.
    private fun showDialog() {
        try {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("You don't have subscription to view the live tv please subscribe to view the content")
                .setNegativeButton("Subscribe") { dialog, which ->
                    val intent= Intent(requireContext(),SubscriptionActivity::class.java)
                    requireContext().startActivity(intent)
                }
                .show()
        }catch (e:Exception){e.printStackTrace()}
    }
    // Gates playback on preference flags. Verified and not explicitly inactive commits the
    // fragment into the player container. Verified but inactive hides the container and shows the
    // subscription dialog. Anything other than verified == true hides the container without a
    // message.
    private fun replacefragments(fragment: Fragment) {
        if (preferHelper.getIsVerified() == true){
            if(preferHelper.getIsActive()==false){
                requireView().findViewById<FragmentContainerView>(R.id.player_fragment).visibility = View.GONE
                showDialog()
            }else{
                val fragmentmanager = childFragmentManager
                val fragmentTransaction: FragmentTransaction = fragmentmanager.beginTransaction()
                fragmentTransaction.replace(R.id.player_fragment, fragment)
                // commit() runs the transaction asynchronously, so the new PlayerFragment is not
                // attached when this method returns.
                fragmentTransaction.commit()
            }
        }else{
            requireView().findViewById<FragmentContainerView>(R.id.player_fragment).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Clears the keep-screen-on flag added in onViewCreated, so the screen can sleep once this
        // view is gone.
        requireActivity().window.clearFlags(
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.onDestroyView()
    }

    override fun onBottomSheetDismissed() {
        // Always reports true to the host; the sheet's own favourite state is not passed back
        // here.
        isfovour(true)
    }
}
