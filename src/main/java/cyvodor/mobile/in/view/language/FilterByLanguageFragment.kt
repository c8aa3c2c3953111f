/*
 * Shows content for one language or one provider page, chosen by the page argument, in a single
 * RecyclerView whose adapter is swapped by whichever view model answers. Navigation arguments are
 * read in onViewCreated before callAPI, which needs pageArgs and moreQueryArgs. For provider
 * pages, the OTT page rows are stored in all_contents, the provider's watch list is then fetched
 * once, and its rows are inserted after the first page row before the adapter is filled. Item
 * clicks either navigate to detail or "more" screens or request playback, and the playback
 * response is routed by playType to the in-app player, an external app or a YouTube player. The
 * activity-scoped utilsViewModel.hasData flag gates reloading: refresh and onDestroy reset it, and
 * it is set once the watch list is requested.
 */
package cyvodor.mobile.`in`.view.language

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.filters.ContentAdapter
import cyvodor.mobile.`in`.adapters.filters.OTTContentAdapter
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.model.OttPage.Item as OttPageItem
import cyvodor.mobile.`in`.model.OttPage.Row
import cyvodor.mobile.`in`.model.play.Provider
import cyvodor.mobile.`in`.otts.Aha
import cyvodor.mobile.`in`.otts.Altbalaji
import cyvodor.mobile.`in`.otts.Argo
import cyvodor.mobile.`in`.otts.Broadway
import cyvodor.mobile.`in`.otts.Classix
import cyvodor.mobile.`in`.otts.Culpix
import cyvodor.mobile.`in`.otts.Curiosity
import cyvodor.mobile.`in`.otts.Dekkoo
import cyvodor.mobile.`in`.otts.ErosNow
import cyvodor.mobile.`in`.otts.Eventive
import cyvodor.mobile.`in`.otts.Filmrise
import cyvodor.mobile.`in`.otts.Filmzie
import cyvodor.mobile.`in`.otts.GuideDoc
import cyvodor.mobile.`in`.otts.Hoichoi
import cyvodor.mobile.`in`.otts.Hotstar
import cyvodor.mobile.`in`.otts.Itunes
import cyvodor.mobile.`in`.otts.JioCinema
import cyvodor.mobile.`in`.otts.Lionsgate
import cyvodor.mobile.`in`.otts.Magellan
import cyvodor.mobile.`in`.otts.ManoramaMax
import cyvodor.mobile.`in`.otts.Mubi
import cyvodor.mobile.`in`.otts.Mxplayer
import cyvodor.mobile.`in`.otts.NetflixKids
import cyvodor.mobile.`in`.otts.Plex
import cyvodor.mobile.`in`.otts.Prime
import cyvodor.mobile.`in`.otts.Shemaroome
import cyvodor.mobile.`in`.otts.Spull
import cyvodor.mobile.`in`.otts.Sunnxt
import cyvodor.mobile.`in`.otts.Tataplay
import cyvodor.mobile.`in`.otts.TrueStory
import cyvodor.mobile.`in`.otts.Tubi
import cyvodor.mobile.`in`.otts.VIMovies
import cyvodor.mobile.`in`.otts.Voot
import cyvodor.mobile.`in`.otts.Wow
import cyvodor.mobile.`in`.otts.Yupp
import cyvodor.mobile.`in`.otts.epicon
import cyvodor.mobile.`in`.otts.sonyliv
import cyvodor.mobile.`in`.otts.zee5
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.livetv.YoutubePlayerActivity
import cyvodor.mobile.`in`.viewmodel.FilterViewModel
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel
import cyvodor.mobile.`in`.viewmodel.WatchListViewModel

/**
 * The layout is passed to the Fragment constructor, so inflation is handled by Fragment and this
 * class only wires views up in onViewCreated.
 */
class FilterByLanguageFragment : Fragment(R.layout.fragment_filter_by_language) {
    /**
     * Scoped to the activity, so hasData outlives this fragment's view and is shared with any
     * other screen using the same view model; the other view models below are scoped to this
     * fragment.
     */
    private val utilsViewModel: UtilsViewModel by activityViewModels()
    /**
     * The lateinit argument fields below are assigned only inside the arguments block in
     * onViewCreated and must be set before callAPI, clickContent or onclickMore read them.
     */
    private lateinit var viewModel: FilterViewModel
    private lateinit var nameArgs: String
    private lateinit var moreQueryArgs: String
    private lateinit var pageArgs: String
    private lateinit var typeIdArgs: String
    private lateinit var playViewModel: PlayableViewModel
    /**
     * Set in clickContent just before getPlay, so the playContent observer can forward the id of
     * the item that started playback as the "contentId" extra.
     */
    private var contentId: String = ""
    private val preHelper = SharedPreferencesHelper()
    /**
     * Stays false when no arguments are supplied, which keeps the search button hidden.
     */
    private var isSearchArgs: Boolean = false
    private lateinit var liveViewModel: LiveTvViewModel
    private lateinit var providerIdArgs: String
    private val appDetails = CheckPackage()
    /**
     * Rows for ottadapter: each OTT page response replaces the contents, then watch list rows may
     * be inserted at index 1.
     */
    private val all_contents: ArrayList<Row> = arrayListOf()
    private lateinit var watchViewModel: WatchListViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes these four view models to the fragment instance.
        viewModel = ViewModelProvider(this).get(FilterViewModel::class.java)
        liveViewModel = ViewModelProvider(this).get(LiveTvViewModel::class.java)
        watchViewModel = ViewModelProvider(this).get(WatchListViewModel::class.java)
        playViewModel = ViewModelProvider(this).get(PlayableViewModel::class.java)
        // Each field is read from a fresh fromBundle parse; with null arguments nothing is
        // assigned and the lateinit fields stay unset.
        arguments?.let {
            pageArgs = FilterByLanguageFragmentArgs.fromBundle(it).page
            moreQueryArgs = FilterByLanguageFragmentArgs.fromBundle(it).moreQuery
            nameArgs = FilterByLanguageFragmentArgs.fromBundle(it).name
            typeIdArgs = FilterByLanguageFragmentArgs.fromBundle(it).typeId
            providerIdArgs = FilterByLanguageFragmentArgs.fromBundle(it).providerId
            isSearchArgs = FilterByLanguageFragmentArgs.fromBundle(it).isSearch

        }

        // Limits the loading animation to the part between 40% and 80% of its progress.
        requireView().findViewById<LottieAnimationView>(R.id.filter_animation)
            .setMinAndMaxProgress(0.4f, 0.8f)
        requireView().findViewById<LottieAnimationView>(R.id.filter_animation).playAnimation()
        requireView().findViewById<ImageButton>(R.id.lang_back).setOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<MaterialButton>(R.id.lang_search).visibility =
            if (isSearchArgs) View.VISIBLE else View.GONE
        // A pull to refresh clears hasData so the next OTT page response asks for the watch list
        // again, and the spinner is hidden at once rather than when data arrives.
        requireView().findViewById<SwipeRefreshLayout>(R.id.RefreshMovies)
            .setOnRefreshListener {
                utilsViewModel.hasData.value = false
                callAPI()
                requireView().findViewById<SwipeRefreshLayout>(R.id.RefreshMovies).isRefreshing =
                    false
            }
        requireView().findViewById<MaterialButton>(R.id.lang_search).setOnClickListener {
            findNavController().navigate(
                FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToSearchFragment(
                    "",
                    providerIdArgs
                )
            )
        }
        requireView().findViewById<TextView>(R.id.lang_title)
            .apply { text = nameArgs }
        requireView().findViewById<Button>(R.id.error_text).setOnClickListener {

        }
        // Loads only when hasData is explicitly false; a null value also skips the call, and
        // returning to a view while hasData is true relies on the view models already holding
        // data.
        if (utilsViewModel.hasData.value == false)
            callAPI()
        // Observers are registered after callAPI, which is fine for LiveData because a newly
        // attached observer still receives the latest value.
        ObserveViewModel()
    }

    /**
     * The third and fourth callbacks are passed positionally as no-ops, so those adapter events do
     * nothing here.
     */
    private val ottadapter = OTTContentAdapter(onclickMore = {
        onclickMore(it)
    }, clickContents = {
        clickContent(it)
    }, { }, { })

    /**
     * The second callback argument is ignored; only the clicked item decides the destination.
     */
    private val contentAdapter = ContentAdapter { contentItem, _ ->
        contentClick(contentItem)
    }

    /**
     * Routes a language-list item by typeId: 4 goes to DetailsFragment with an Int typeId, any
     * other value to DetailsPageFragment with the typeId as a String, e.g. 35 becomes "35".
     */
    private fun contentClick(items: Item) {
        if (items.typeId == 4) {
            val action =
                FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToDetailsFragment()
                    .apply {
                        content = items.id
                        typeId = items.typeId
                    }
            findNavController().navigate(action)
        } else {
            val action =
                FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToDetailsPageFragment()
                    .apply {
                        content = items.id
                        typeId = items.typeId.toString()
                    }
            findNavController().navigate(action)
        }

    }

    /**
     * Both filter and ottPage observers write to the same recycle_filter, so the one that emits
     * last decides which adapter is shown.
     */
    private fun ObserveViewModel() {
        viewModel.filter.observe(viewLifecycleOwner) {
            if (it != null) {
                // An empty row list shows the error button instead of clearing the old list.
                if (it.page.body.rows.size > 0) {
                    requireView().findViewById<RecyclerView>(R.id.recycle_filter).apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = contentAdapter
                    }
                    requireView().findViewById<Button>(R.id.error_text).visibility = View.GONE
                    contentAdapter.getMoviesList(it.page.body.rows)
                } else {
                    requireView().findViewById<Button>(R.id.error_text).visibility = View.VISIBLE
                }
            }
        }

        // Responds to getPlay calls made from clickContent when typeId is 98.
        playViewModel.playContent.observe(viewLifecycleOwner) {
            if (it != null) {
                // playType 1 plays in the app, 2 hands off to an external provider app and 3 opens
                // the YouTube player; other values are ignored.
                when (it.message.playType) {
                    1 -> {
                        // playStatus != false lets both true and null through, so only an explicit
                        // false blocks playback when a URL exists and there is no validation
                        // message.
                        if (!it.url.playable.isNullOrEmpty() && it.message.playStatus != false && it.message.validationMessage.isNullOrEmpty()) {
                            val intent = Intent(requireContext(), FullScreenPlayer::class.java)
                            intent.putExtra("url", it.url.playable)
                            intent.putExtra("isMovie", true)
                            intent.putExtra("licenceURL", it.url.licenceUrl)
                            intent.putExtra("ottId", it.provider.id.toString())
                            intent.putExtra("contentId", contentId)
                            intent.putExtra("typeId", typeIdArgs)
                            intent.putExtra("logo", it.provider.logo)
                            intent.putExtra("startsAt", it.ugc.startAt)
                            // The "token" extra is always present, as an empty string when the
                            // response has none.
                            if (it.url.token != null) {
                                intent.putExtra("token", it.url.token)
                            } else {
                                intent.putExtra("token", "")
                            }
                            // joinToString uses ", " as the separator, so ["a.vtt", "b.vtt"]
                            // becomes "a.vtt, b.vtt".
                            if (it.url.subtitle != null) {
                                intent.putExtra("subtitles", it.url.subtitle.joinToString())
                            }
                            intent.putExtra("licenceURL", it.url.licenceUrl)
                            startActivity(intent)
                        } else if (!it.message.validationMessage.isNullOrEmpty()) {
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.MaterialAlertDialog_Material3
                            ).setCancelable(false)
                                .setMessage(it.message.validationMessage)
                                .setPositiveButton("close") { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }
                        // This check is independent of the branch above, so an empty URL with a
                        // message shows the dialog and this toast together.
                        if (it.url.playable.isNullOrEmpty() && !it.message.validationMessage.isNullOrEmpty()) {
                            Toast.makeText(
                                requireContext(),
                                it.message.validationMessage,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }

                    2 -> {
                        // Passes the provider and its URL to redirect, which picks the
                        // app-specific intent from the provider id.
                        it.provider.let { it1 ->
                            redirect(
                                it1,
                                it.provider.url,
                                requireContext()
                            )
                        }
                    }

                    3 -> {
                        // Keeps the text after the first "=" and before any "&". A url ending in
                        // "?v=abc" yields "abc", which is passed to the player as "url"; a url
                        // without "=" yields the text after its last "/".
                        val video = it.provider.url.substringAfter("=", it.provider.url.substringAfterLast("/")).substringBefore("&")
                        val intent =
                            Intent(requireContext(), YoutubePlayerActivity::class.java)
                        // The extracted video id travels under "url" even though it is only the
                        // id, not a full link.
                        val bundle = Bundle()
                        bundle.putString("url", video)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                }
            }
        }

        // Unlike the filter observer, this one has no null check on the emitted page.
        liveViewModel.ottPage.observe(viewLifecycleOwner) {
            if (it.page.body.rows.size > 0) {
                requireView().findViewById<RecyclerView>(R.id.recycle_filter).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = ottadapter
                }
                requireView().findViewById<Button>(R.id.error_text).visibility = View.GONE
                // Clearing before adding stops a repeated emission from duplicating rows.
                all_contents.clear()
                all_contents.addAll(it.page.body.rows)
                // The watch list is requested once per hasData cycle; setting hasData true here
                // also prevents onViewCreated from reloading on the next view creation.
                if (utilsViewModel.hasData.value == false) {
                    watchViewModel.getOTTWatchList(providerIdArgs)
                    utilsViewModel.hasData.value = true
                }
            } else {
                requireView().findViewById<Button>(R.id.error_text).visibility = View.VISIBLE
            }
        }
        // Merges the watch list into the provider rows. With page rows [A, B, C] and watch rows
        // [W], all_contents becomes [A, W, B, C]. An empty watch list, or one whose first row has
        // no items, leaves the page rows unchanged, but the adapter is still filled. addAll at
        // index 1 needs at least one row already present; otherwise the exception is caught and
        // the adapter is not updated.
        watchViewModel.getOTT.observe(viewLifecycleOwner) { item ->
            try {
                if (item.data.body.rows.isNotEmpty() && (item.data.body.rows[0]).items.size>0){
                    all_contents.addAll(1,item.data.body.rows)
                }
                ottadapter.getMoviesList(all_contents)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // While loading, the content layout is hidden and the animation shown; the next observer
        // does the same for the provider page request.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                requireView().findViewById<ConstraintLayout>(R.id.filter_layout).visibility =
                    if (it) View.GONE else View.VISIBLE
                requireView().findViewById<LottieAnimationView>(R.id.filter_animation).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        }
        liveViewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                requireView().findViewById<ConstraintLayout>(R.id.filter_layout).visibility =
                    if (it) View.GONE else View.VISIBLE
                requireView().findViewById<LottieAnimationView>(R.id.filter_animation).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Resets the shared flag when the fragment is destroyed, so a new instance loads again.
     */
    override fun onDestroy() {
        super.onDestroy()
        utilsViewModel.hasData.value = false
    }

    /**
     * Routes an OTT page item by typeId: 4 and 35/96 open detail screens tagged with moreQueryArgs
     * as pageId, 98 requests playback, above 100 treats it as live TV, and any other value does
     * nothing. Exceptions from navigation or playback are caught and only printed.
     */
    private fun clickContent(contentData: OttPageItem) {
        try {
            when (contentData.typeId) {
                4 -> {
                    val action =
                        FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToDetailsFragment()
                            .apply {
                                content = contentData.id
                                typeId = contentData.typeId
                                pageId = moreQueryArgs
                            }
                    findNavController().navigate(action)
                }

                35, 96 -> {
                    val action =
                        FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToDetailsPageFragment()
                            .apply {
                                content = contentData.id
                                typeId = contentData.typeId.toString()
                                pageId = moreQueryArgs
                            }
                    findNavController().navigate(action)
                }

                // Stores the id first so the playContent observer can attach it to the player
                // intent; the phone number, device id and moreQueryArgs go to the play request.
                98 -> {
                    contentId = contentData.id
                    playViewModel.getPlay(
                        preHelper.getPhone().toString(),
                        contentId,
                        "tvshow",
                        contentData.typeId.toString(),
                        appDetails.getDeviceID(requireContext()),
                        moreQueryArgs
                    )
                }

                else -> if (contentData.typeId > 100)
                    playlivetv(contentData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses only the first provider; an empty provider list throws here and is caught in
     * clickContent. URLs containing ".m3u8" or "yout" open FullScreenPlayer through navigation
     * with isYT true, and all others are handed to packOtt.
     */
    private fun playlivetv(item: OttPageItem) {
        if (!item.provider[0].appUrl.contains(".m3u8") && !item.provider[0].appUrl.contains("yout")) {
            packOtt(item.provider[0].id, item.provider[0].appUrl)
        } else {
            val action =
                FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToFullScreenPlayer()
                    .apply {
                        url = item.provider[0].appUrl
                        isYT = true
                    }
            findNavController().navigate(action)

        }
    }

    private fun packOtt(id: String, url: String) {
        var intent: Intent = Intent()
        var packageName: String = ""
        try {
            when (id) {
                "232" -> {
                    val data: zee5 = zee5()
                    packageName = "com.graymatrix.did"
                    intent = data.getIntent(url)
                    requireActivity().startActivity(intent)
                }

                "237" -> {
                    packageName = "com.sonyliv"
                    val data = sonyliv()
                    val s = url.split("/")
                    val list = s[s.size - 1].split("-")
                    val weburl = "sony://asset/" + list[list.size - 1]
                    val finalUrl = weburl.replace("watch=true", "source=playbox")
                    intent = data.getIntent(finalUrl)
                    requireActivity().startActivity(intent)
                }

                "309" -> {
                    packageName = "com.suntv.sunnxt"
                    val data: Sunnxt = Sunnxt()
                    intent = data.getIntent(url)
                    requireActivity().startActivity(intent)
                }

                "474" -> {
                    packageName = "com.saranyu.shemarooworld"
                    val data: Shemaroome = Shemaroome()
                    intent = data.getIntent(url)
                    requireActivity().startActivity(intent)
                }

                "476" -> {
                    packageName = "com.epicchannel.epicon"
                    val data: epicon = epicon()
                    // This helper also needs the host activity; if the context is not an
                    // AppCompatActivity, the cast throws and the store fallback runs.
                    intent = data.getIntent(url, (context as AppCompatActivity))
                    requireActivity().startActivity(intent)
                }

                "121" -> {
                    packageName = "com.tv.v18.viola"
                    val data: Voot = Voot()
                    intent = data.getIntent(url)
                    requireActivity().startActivity(intent)
                }
            }
        } catch (e: Exception) {
            Log.d("error_intent", intent.getPackage().toString())
            // The store launch has its own catch, so a device with no market handler only logs the
            // error.
            try {
                requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=" +
                                    packageName
                        )
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Log.d("error_intent", e.toString())
            }
        }
    }

    /**
     * Builds a provider-specific intent in the first when, then starts it in the second unless the
     * id is one of the eight listed there. Exceptions from building or starting are swallowed, so
     * a failure shows nothing to the user.
     */
    private fun redirect(id: Provider, url: String, context: Context) {
        try {
            var intent = Intent()
            when (id.id) {
                2 -> {
                    val data = Itunes()
                    intent = data.getIntent(url)
                }

                11 -> {
                    val data: Mubi = Mubi()
                    intent = data.getIntent(url)
                }

                100 -> {
                    val data: GuideDoc = GuideDoc()
                    intent = data.getIntent(url, context)
                }

                119 -> {
                    val data: Prime = Prime()
                    intent = data.getIntent(url)
                }

                121 -> {
                    val data: Voot = Voot()
                    intent = data.getIntent(url)
                }

                122 -> {
                    val data: Hotstar = Hotstar()
                    intent = data.getIntent(url)
                }

                190 -> {
                    val data: Curiosity = Curiosity()
                    intent = data.getIntent(url, context)
                }

                73 -> {
                    val data: Tubi = Tubi()
                    intent = data.getIntent(url)
                }

                175 -> {
                    val data: NetflixKids = NetflixKids()
                    intent = data.getIntent(url)
                }

                218 -> {
                    val data: ErosNow = ErosNow()
                    intent = data.getIntent(url)
                }

                255 -> {
                    val data: Yupp = Yupp()
                    intent = data.getIntent(url, context)
                }

                309 -> {
                    val data: Sunnxt = Sunnxt()
                    intent = data.getIntent(url)
                }

                567 -> {
                    val data: TrueStory = TrueStory()
                    intent = data.getIntent(url, context)
                }

                315 -> {
                    val data: Hoichoi = Hoichoi()
                    intent = data.getIntent(url, context)
                }

                319 -> {
                    val data: Altbalaji = Altbalaji()
                    intent = data.getIntent(url, context)
                }

                232 -> {
                    val data: zee5 = zee5()
                    intent = data.getIntent(url)
                }

                220 -> {
                    val data: JioCinema = JioCinema()
                    intent = data.getIntent(url, context)
                }

                515 -> {
                    val data: Mxplayer = Mxplayer()
                    intent = data.getIntent(url, context)
                }

                237 -> {
                    val data: sonyliv = sonyliv()
                    intent = data.getIntent(url)
                }

                471 -> {
                    val data: Filmrise = Filmrise()
                    intent = data.getIntent(url, context)
                }

                444 -> {
                    val data: Dekkoo = Dekkoo()
                    intent = data.getIntent(url, context)
                }

                561 -> {
                    val data: Lionsgate = Lionsgate()
                    intent = data.getIntent(url, context)
                }

                534 -> {
                    val data: Argo = Argo()
                    intent = data.getIntent(url, context)
                }

                614 -> {
                    val data: VIMovies = VIMovies()
                    intent = data.getIntent(url, context)
                }

                545 -> {
                    val data: Spull = Spull()
                    intent = data.getIntent(url, context)
                }

                445 -> {
                    val data: Classix = Classix()
                    intent = data.getIntent(url, context)
                }

                551 -> {
                    val data: Magellan = Magellan()
                    intent = data.getIntent(url, context)
                }

                502 -> {
                    val data: Tataplay = Tataplay()
                    intent = data.getIntent(url, context)
                }

                474 -> {
                    val data: Shemaroome = Shemaroome()
                    intent = data.getIntent(url)
                }

                532 -> {
                    val data: Aha = Aha()
                    intent = data.getIntent(url)
                }

                538 -> {
                    val data: Plex = Plex()
                    intent = data.getIntent(url, context)
                }

                692 -> {
                    val data: Culpix = Culpix()
                    intent = data.getIntent(url)
                }

                546 -> {
                    val data: Wow = Wow()
                    intent = data.getIntent(url, context)
                }

                677 -> {
                    val data: Eventive = Eventive()
                    intent = data.getIntent(url)
                }

                554 -> {
                    val data: Broadway = Broadway()
                    intent = data.getIntent(url, context)
                }

                482 -> {
                    val data: ManoramaMax = ManoramaMax()
                    intent = data.getIntent(url)
                }

                559 -> {
                    val data: Filmzie = Filmzie()
                    intent = data.getIntent(url, context)
                }
            }
            // Ids 476, 437, 31, 34, 36, 37, 192 and 136 start nothing; every other id starts the
            // intent from the first when, or the empty Intent() when no case matched.
            when (id.id) {
                476 -> {

                }

                437 -> {

                }

                31 -> {

                }

                34 -> {

                }

                36 -> {

                }

                37 -> {

                }

                192 -> {

                }

                136 -> {

                }

                else -> context.startActivity(intent)
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Opens the "more" list for a row: MoreSportsFragment when this screen's typeId argument is
     * "35", otherwise MorePageFragment with division fixed to "Movies" and moreQueryArgs as
     * pageId.
     */
    private fun onclickMore(data: Row) {
        if (typeIdArgs == "35") {
            val action =
                FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToMoreSportsFragment()
                    .apply {
                        moreQuery = data.misc.moreQuery
                        title = data.text.title
                    }
            findNavController().navigate(action)

        } else {
            val action =
                FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToMorePageFragment()
                    .apply {
                        moreQuery = data.misc.moreQuery
                        title = data.text.title
                        moreStyleId = data.misc.moreStyleId.toString()
                        styleId = data.styleId.toString()
                        division = "Movies"
                        pageId = moreQueryArgs
                    }
            findNavController().navigate(action)

        }
    }

    /**
     * Chooses the request from pageArgs. For "language" it builds a path, so moreQuery "lang=ta"
     * yields "page/language?lang=ta&identifier=…&countryCode=…" for getFilterlang. For "provider"
     * the pieces go separately to getOttPage. Any other page value sends nothing and leaves the
     * loading state unchanged.
     */
    private fun callAPI() {
        if (pageArgs == "language") {
            val url = "page/" + pageArgs + "?" + moreQueryArgs + "&identifier=" + appDetails.checkIdentifier(
                requireContext()
            ) + "&countryCode=" + appDetails.checkCountryCode(
                requireContext()
            )
            viewModel.getFilterlang(url)
        } else if (pageArgs == "provider") {
            liveViewModel.getOttPage(
                moreQueryArgs,
                appDetails.checkIdentifier(requireContext()),
                appDetails.checkCountryCode(requireContext())
            )
        }
    }
}
