/*
 * Shows live TV channel search results in a three-column grid and re-runs the search as the user
 * edits the query field. The starting query comes from the navigation arguments. It is put into
 * the text field and drives a first search. Results and loading state come back through the view
 * model's LiveData, which is observed in ObserveViewModel. Tapping a channel opens a bottom sheet.
 * The adapter's other callback plays the channel in the in-app full-screen player or through a
 * provider-specific app intent, falls back to a store listing, and records the channel as recent.
 */
package cyvodor.mobile.`in`.view.livetv

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.LiveTVSearchAdapter
import cyvodor.mobile.`in`.model.BottomWrapper
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.otts.Shemaroome
import cyvodor.mobile.`in`.otts.Sunnxt
import cyvodor.mobile.`in`.otts.Voot
import cyvodor.mobile.`in`.otts.epicon
import cyvodor.mobile.`in`.otts.sonyliv
import cyvodor.mobile.`in`.otts.zee5
import cyvodor.mobile.`in`.viewmodel.RecentLiveTVViewModel
import cyvodor.mobile.`in`.viewmodel.SearchLiveTVViewModel

class SearchLiveTVFragment : Fragment(R.layout.fragment_search_live_tv),BottomSheetDialogListener{
    private lateinit var searchAdapter : LiveTVSearchAdapter
    private lateinit var viewModel: SearchLiveTVViewModel
    private lateinit var recentviewModel: RecentLiveTVViewModel
    private lateinit var searchArgs : String
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with an empty list. Its first callback opens the bottom sheet for a
        // channel and its second starts playback of that channel.
        searchAdapter = LiveTVSearchAdapter(ArrayList(),AppCompatActivity(),{ channelItem -> channelClick(channelItem)},{changeChannel(it)
        })
        viewModel = ViewModelProvider(this)[SearchLiveTVViewModel::class.java]
        recentviewModel = ViewModelProvider(this)[RecentLiveTVViewModel::class.java]
        // Limits the Lottie animation to the part between 40% and 80% of its progress.
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).setMinAndMaxProgress(0.4f, 0.80f)
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).playAnimation()
        // searchArgs is set only when an arguments bundle exists. The setText and first search
        // below both read it, so the fragment must be opened with these arguments.
        arguments?.let {
            val args = SearchLiveTVFragmentArgs.fromBundle(it)
            searchArgs = args.search
        }
        requireView().findViewById<RecyclerView>(R.id.livetv_recycle).adapter = searchAdapter
        requireView().findViewById<RecyclerView>(R.id.livetv_recycle).layoutManager = GridLayoutManager(requireView().findViewById<RecyclerView>(R.id.livetv_recycle).context,3)
        requireView().findViewById<TextInputLayout>(R.id.search_edt).setStartIconOnClickListener {
            this@SearchLiveTVFragment.findNavController().navigateUp()
        }
        // The text is set before the watcher is attached, so this first value does not trigger
        // afterTextChanged. The first search is started by the explicit call below instead.
        requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.setText(searchArgs)
        requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.addTextChangedListener(textlistener)
        viewModel.searchLiveTV(searchArgs)
        ObserveViewModel()
    }


    /**
     * BottomWrapper carries this fragment, as the BottomSheetDialogListener, through the
     * navigation action. The channel id is set on the action before navigating.
     */
    private fun channelClick(item: Item) {
        val wrapper = BottomWrapper(this@SearchLiveTVFragment)
        val action = SearchLiveTVFragmentDirections.actionSearchLiveTVFragmentToLiveTVBottomSheetFragment(wrapper)
        action.channelId = item.id
        findNavController().navigate(action)
    }
    /**
     * Only the first provider entry is used, so item.provider must not be empty. For example, a
     * urlApp containing ".m3u8" or "yout" opens the full-screen player. Any other URL goes to
     * packOtt. The channel is recorded as recent in both branches, after the launch attempt.
     */
    private fun changeChannel(item: Item) {
        if (item.provider[0].urlApp.contains(".m3u8") || item.provider[0].urlApp.contains("yout")){
            val action = SearchLiveTVFragmentDirections.actionSearchLiveTVFragmentToFullScreenPlayer()
            action.url = item.provider[0].urlApp
            action.isYT = true
            findNavController().navigate(action)
        }else{
            packOtt(item.provider[0].id,item.provider[0].urlApp)
        }
        recentviewModel.RecentLiveTV(item.id)
    }

    /**
     * Each non-empty edit starts a new search. Clearing the field empties the grid instead of
     * searching.
     */
    private val textlistener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isNotEmpty()){
                viewModel.searchLiveTV(s.toString())
            }else{
                searchAdapter.getSearch(ArrayList(),0)
            }
        }
    }

    // Opens the content in the matching OTT app; if that fails, opens the app's store listing.
    @Suppress("NAME_SHADOWING")
    private fun packOtt(id: String,url: String) {
        // These are declared outside the try so that the catch block can log the intent and build
        // the store URI from packname. An id that matches no branch does nothing.
        var intent = Intent()
        var weburl = ""
        var packname = ""
        try {
            when (id) {
                "121" -> {
                    packname = "com.tv.v18.viola"
                    val voot = Voot()
                    intent = voot.getIntent(url)
                    requireActivity().startActivity(intent)
                }
                "232" -> {
                    val zee5 = zee5()
                    packname = "com.graymatrix.did"
                    intent = zee5.getIntent(url)
                    requireActivity().startActivity(intent)
                }
                "237" -> {
                    packname = "com.sonyliv"
                    val sonyliv = sonyliv()
                    val urlEdited = url.split("/")
                    val ID = urlEdited[urlEdited.size - 1].split("-")
                    weburl = "sony://asset/" + ID[ID.size - 1]
                    weburl = weburl.replace("watch=true", "source=playbox")
                    intent = sonyliv.getIntent(weburl)
                    requireActivity().startActivity(intent)
                }
                "309" -> {
                    packname = "com.suntv.sunnxt"
                    val sunxt = Sunnxt()
                    intent = sunxt.getIntent(url)
                    requireActivity().startActivity(intent)
                }
                "474" -> {
                    packname = "com.saranyu.shemarooworld"
                    val shemaroo = Shemaroome()
                    intent = shemaroo.getIntent(url)
                    requireActivity().startActivity(intent)
                }
                "476" -> {
                    packname = "com.epicchannel.epicon"
                    val epicon = epicon()
                    // This handler is the only one that also receives the host activity, cast from
                    // context.
                    intent = epicon.getIntent(url, context as AppCompatActivity)
                    requireActivity().startActivity(intent)
                }
            }
        }catch (e: Exception){
            // Any exception from a handler or from startActivity lands here, including no app
            // being found to handle the intent. It then opens the store listing for packname. If
            // that also fails, the error is only logged.
            Log.d("error_intent",intent.`package`.toString())
            try {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packname")))
            } catch (e: ActivityNotFoundException) {
                Log.d("error_intent", e.toString())
            }
        }
    }


    private fun ObserveViewModel() {
        viewModel.getList.observe(viewLifecycleOwner){
            // An empty result list leaves the adapter unchanged, so the earlier results stay on
            // screen.
            if (it.livetv.size > 0){
                searchAdapter.getSearch(it.livetv,0)
            }
        }
        // Switches between the grid and the loading animation so that only one of them is visible
        // at a time.
        viewModel.loading.observe(viewLifecycleOwner){
            if (it){
                requireView().findViewById<RecyclerView>(R.id.livetv_recycle).visibility = View.GONE
                requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.VISIBLE
            }else{
                requireView().findViewById<RecyclerView>(R.id.livetv_recycle).visibility = View.VISIBLE
                requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE

            }
        }
    }

    /**
     * Dismissing the bottom sheet triggers nothing here.
     */
    override fun onBottomSheetDismissed() {

    }

}
