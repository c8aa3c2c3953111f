/*
 * Shows one page of the sports tab as a vertical list of rows and turns taps on those rows into
 * navigation or playback. On view creation it asks SportsViewModel for the tab page for today's
 * date. When the page rows arrive it keeps them in allContents and requests live channels, and
 * only the live response merges live rows in and hands the list to the adapter. A tap on content
 * either requests a stream URL or a playability check from the view model, and the observers here
 * act on the answer by opening the full-screen player, another app, a video player or a
 * subscription prompt. The activity-scoped UtilsViewModel keeps the list's scroll position across
 * navigation.
 */
package cyvodor.mobile.`in`.view.sports

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.sports.SportContentAdapter
import cyvodor.mobile.`in`.model.OttPage.Item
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
import cyvodor.mobile.`in`.otts.sonyliv
import cyvodor.mobile.`in`.otts.zee5
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.livetv.YoutubePlayerActivity
import cyvodor.mobile.`in`.view.subscription.SubscriptionActivity
import cyvodor.mobile.`in`.viewmodel.SportsViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

class SportTabContentFragment() : Fragment(R.layout.fragment_sports_content) {
    /**
     * The page number goes in the arguments, so a fragment that the system recreates after a
     * rotation or a process restore loads the same page.
     */
    constructor(pageNumber: String?) : this() {
        arguments = bundleOf("pageNumber" to pageNumber)
    }
    /**
     * Read from the arguments on every access rather than cached, so it always matches the bundle
     * set by the secondary constructor or restored by the system; null when no argument was given.
     */
    val pageNumber: String? get() = arguments?.getString("pageNumber")
    private lateinit var viewModel: SportsViewModel
    private lateinit var preferencesHelper: SharedPreferencesHelper
    /**
     * Scoped to the host activity, so its values outlive this fragment and are shared with any
     * fragment of the same activity that uses activityViewModels; that is how the scroll position
     * survives a trip to another screen and back.
     */
    private val utilsViewModel: UtilsViewModel by activityViewModels()
    private val appDetails = CheckPackage()
    /**
     * One vertical, non-reversed layout manager shared by the RecyclerView, by clickMore, which
     * reads the first visible position, and by the live-rows observer, which scrolls back to that
     * position.
     */
    private val sportsLayout = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    /**
     * The merged list that is handed to the adapter: the page rows are set first by the
     * sportsTabPage observer, then the live rows are added by the sportsLive observer.
     */
    private var allContents: MutableList<Row> = ArrayList()

    /**
     * The first three callbacks send "more", content and ad taps to clickMore, clickContent and
     * clickAds; the fourth callback does nothing.
     */
    private val homeAdapter =
        SportContentAdapter(
            {clickMore(it)},
            {clickContent(it)},
            {clickAds(it)},
            {}
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the page data, loading state and playback answers belong to
        // this tab page alone and are not shared with other pages of the tab.
        viewModel = ViewModelProvider(this)[SportsViewModel::class.java]
        preferencesHelper = SharedPreferencesHelper()
        // A pull to refresh reloads the page from the start, which clears and rebuilds allContents
        // through the observers.
        requireView().findViewById<SwipeRefreshLayout>(R.id.movies_refresh).setOnRefreshListener {
            callHomeContents()
            // The spinner is stopped at once instead of waiting for the reload; the loading
            // observer then shows the progress by swapping the animation and the main layout.
            requireView().findViewById<SwipeRefreshLayout>(R.id.movies_refresh).isRefreshing = false
        }
        val recycleHome = requireView().findViewById<RecyclerView>(R.id.recycle_home)
        recycleHome.adapter = homeAdapter
        recycleHome.layoutManager = sportsLayout
        requireView().findViewById<LottieAnimationView>(R.id.error_loading)
            .setOnClickListener {}
        // Runs after the adapter and layout manager are attached, so the first rows delivered by
        // the observers have a list to go into.
        setupView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showBottomSheet(rows: Item) {
        val action =
            TabSportsFragmentDirections.actionTabSportsFragmentToDetailsFragment()
        action.content = rows.id
        action.typeId = rows.typeId
        action.isMovie = true
        findNavController().navigate(action)
    }

    fun setupView() {
        // Limits playback to the 40% to 80% stretch of the animation's progress before starting
        // it.
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation)
            .setMinAndMaxProgress(0.4f, 0.8f)
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).playAnimation()
        callHomeContents()
        // Observers are registered after the request; LiveData still delivers the latest value
        // once an observer is attached, so the order does not lose a result.
        ObserveViewModel()
    }

    fun callHomeContents() {
        val stamp = Timestamp(System.currentTimeMillis())
        val date = Date(stamp.time)
        // The date always uses the yyyy-MM-dd pattern in the Asia/Kolkata zone, whatever zone the
        // device is set to.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        val formattedDate = sdf.format(date)
        // Needs the pageNumber argument: a fragment made with the no-argument constructor and no
        // arguments throws here.
        viewModel.getSportsTabPage(pageNumber!!, formattedDate)
    }

    private fun clickAds(phone: String) {
        val action =
            TabSportsFragmentDirections.actionTabSportsFragmentToStoryFragment()
        action.phoneNumber = phone
        // The admin flag is true only when the tapped number equals the string form of the phone
        // number stored in preferences.
        action.isAdmin = phone == preferencesHelper.getPhone().toString()
        findNavController().navigate(action)
    }

    private fun clickContent(contentData: Item) {
        // Any exception in a branch is caught and printed, so a bad item does nothing. For
        // example, a typeId 35 item with an empty provider list throws at provider[0] and is
        // ignored.
        try {
            when (contentData.typeId) {
                15 -> {
                    // The answer arrives through the sportsurl observer, which either opens the
                    // player or shows the subscription dialog.
                    viewModel.getSportAPI(contentData.id, "123")
                }

                35 -> {
                    val deviceId = CheckPackage().getDeviceID(requireContext())
                    val contentId = contentData.id
                    val ottId = contentData.provider[0].id
                    // Passes the first provider's id and the item's playable URL; the answer
                    // arrives through the sportsPlayable observer, where playType picks the way it
                    // is played.
                    viewModel.getSportsPlayabel(
                        contentId,
                        ottId,
                        "sports",
                        contentData.typeId.toString(),
                        deviceId,
                        "0",
                        contentData.misc.playableUrl
                    )
                }

                else -> {
                    // Every typeId other than 15 and 35 navigates to the filter screen, passing
                    // the item's own id as providerId.
                    val action =
                        TabSportsFragmentDirections.actionTabSportsFragmentToFilterByLanguageFragment()
                    action.moreQuery = contentData.pages.three
                    action.page = contentData.misc.page
                    action.name = contentData.misc.name
                    action.providerId = contentData.id
                    findNavController().navigate(action)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clickMore(data: Row) {
        try {
            // Saves the first visible row before leaving, so the sportsLive observer can scroll
            // back to it when this list is rebuilt.
            utilsViewModel.sportsBucketPos.value =
                sportsLayout.findFirstVisibleItemPosition()
            // moreQuery takes precedence over pageQuery; when both are empty nothing is opened,
            // but the scroll position is still saved.
            if (data.misc.moreQuery.isNotEmpty()) {
                val action =
                    TabSportsFragmentDirections.actionTabSportsFragmentToMoreSportsFragment()
                action.moreQuery = data.misc.moreQuery
                action.title = data.text.title
                findNavController().navigate(action)
            } else if (data.misc.pageQuery.isNotEmpty()) {
                val action =
                    TabSportsFragmentDirections.actionTabSportsFragmentToSportsMoreFragment()
                action.title = data.text.title
                action.moreQuery = data.misc.pageQuery
                findNavController().navigate(action)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a launch intent for the given provider id using that provider's helper class. An id
     * with no case here leaves the empty Intent() in place, which is still started unless the id
     * is in the skip list below. If building or starting throws, the store listing for the
     * provider's androidTV package name is opened instead.
     */
    private fun packott(id: Provider, url: String, context: Context) {
        try {
            var intent = Intent()
            when (id.id) {
                2 -> {
                    var data: Intent
                    data = Itunes().getIntent(url)
                    intent = data
                }

                11 -> {
                    intent = Mubi().getIntent(url)
                }

                73 -> {
                    intent = Tubi().getIntent(url)
                }

                100 -> {
                    intent = GuideDoc().getIntent(url, context)
                }

                119 -> {
                    intent = Prime().getIntent(url)
                }

                121 -> {
                    intent = Voot().getIntent(url)
                }

                122 -> {
                    intent = Hotstar().getIntent(url)
                }

                175 -> {
                    intent = NetflixKids().getIntent(url)
                }

                190 -> {
                    intent = Curiosity().getIntent(url, context)
                }

                218 -> {
                    intent = ErosNow().getIntent(url)
                }

                220 -> {
                    intent = JioCinema().getIntent(url, context)
                }

                232 -> {
                    intent = zee5().getIntent(url)
                }

                237 -> {
                    intent = sonyliv().getIntent(url)
                }

                255 -> {
                    intent = Yupp().getIntent(url, context)
                }

                309 -> {
                    intent = Sunnxt().getIntent(url)
                }

                315 -> {
                    intent = Hoichoi().getIntent(url, context)
                }

                319 -> {
                    intent = Altbalaji().getIntent(url, context)
                }

                444 -> {
                    intent = Dekkoo().getIntent(url, context)
                }

                445 -> {
                    intent = Classix().getIntent(url, context)
                }

                471 -> {
                    intent = Filmrise().getIntent(url, context)
                }

                474 -> {
                    intent = Shemaroome().getIntent(url)
                }

                482 -> {
                    intent = ManoramaMax().getIntent(url)
                }

                502 -> {
                    intent = Tataplay().getIntent(url, context)
                }

                515 -> {
                    intent = Mxplayer().getIntent(url, context)
                }

                532 -> {
                    intent = Aha().getIntent(url)
                }

                534 -> {
                    intent = Argo().getIntent(url, context)
                }

                538 -> {
                    intent = Plex().getIntent(url, context)
                }

                545 -> {
                    intent = Spull().getIntent(url, context)
                }

                546 -> {
                    intent = Wow().getIntent(url, context)
                }

                551 -> {
                    intent = Magellan().getIntent(url, context)
                }

                554 -> {
                    intent = Broadway().getIntent(url, context)
                }

                559 -> {
                    intent = Filmzie().getIntent(url, context)
                }

                561 -> {
                    intent = Lionsgate().getIntent(url, context)
                }

                567 -> {
                    intent = TrueStory().getIntent(url, context)
                }

                614 -> {
                    intent = VIMovies().getIntent(url, context)
                }

                677 -> {
                    intent = Eventive().getIntent(url)
                }

                692 -> {
                    intent = Culpix().getIntent(url)
                }
            }
            // These eight ids are never launched. Because nothing throws for them, no store
            // fallback runs either, and the tap has no visible effect.
            if (id.id != 476 &&
                id.id != 437 &&
                id.id != 31 &&
                id.id != 34 &&
                id.id != 36 &&
                id.id != 37 &&
                id.id != 192 &&
                id.id != 136
            ) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${id.packageName.androidTV}")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared homeData flag when this fragment is destroyed; because the view model
        // is activity-scoped, other screens of the activity see the change.
        utilsViewModel.homeData.value = false
    }

    private fun ObserveViewModel() {
        // When the stored active flag is true, the returned URL opens in the full-screen player;
        // otherwise a dialog offers a Subscribe button that opens SubscriptionActivity.
        viewModel.sportsurl.observe(viewLifecycleOwner, Observer {
            val data = preferencesHelper.getIsActive()
            if (data == true) {
                val intent = Intent(requireContext(), FullScreenPlayer::class.java)
                intent.putExtra("url", it.url)
                requireContext().startActivity(intent)
            } else {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("You need at least any one active subscription to access live sports. Buy platform subscription at a very low price to enjoy the services.")
                    .setNegativeButton("Subscribe") { dialog, which ->
                        val intent = Intent(requireContext(), SubscriptionActivity::class.java)
                        requireContext().startActivity(intent)
                    }
                    .show()
            }

        })

        viewModel.sportsTabPage.observe(viewLifecycleOwner, Observer { home ->
            if (home != null) {
                allContents.clear()
                allContents.addAll(home.page.body.rows)
                // Live channels are requested only after the page rows are stored, so the live
                // observer always merges into this page's rows.
                viewModel.getSportsLiveChannels(pageNumber!!)
            }
        })
        viewModel.sportsLive.observe(viewLifecycleOwner, Observer {
            // With no live rows the adapter still receives the page rows alone, since the update
            // below runs in both cases.
            if (it.page.body.rows.size > 0) {
                // When any live row has styleId 9, the live rows go in after the first page row
                // instead of at the top. With page rows [A, B] and live rows [L], that gives [A,
                // L, B] rather than [L, A, B]; with no page rows they go at the top.
                if (it.page.body.rows.filter { data -> data.styleId == 9 }.size > 0)
                    allContents.addAll(minOf(1, allContents.size), it.page.body.rows)
                else
                    allContents.addAll(0, it.page.body.rows)
            }
            homeAdapter.getMoviesList(allContents)
            // Restores the position saved by clickMore; with none saved, the list goes back to the
            // top.
            val data = utilsViewModel.sportsBucketPos.value
            if (data != null) {
                sportsLayout.scrollToPosition(data)
            } else sportsLayout.scrollToPosition(0)
        })
        viewModel.sportsPlayable.observe(viewLifecycleOwner, Observer {
            when (it.message.playType) {
                1 -> {
                    // The player opens only when a playable URL is present, playStatus is true and
                    // there is no validation message. Otherwise a non-empty message is shown in a
                    // dialog that can only be closed with its button.
                    if (!it.url.playable.isNullOrEmpty() && it.message.playStatus &&
                        it.message.validationMessage.isNullOrEmpty()
                    ) {
                        val intent = Intent(requireContext(), FullScreenPlayer::class.java)
                        intent.putExtra("url", it.url.playable)
                        intent.putExtra("isMovie", true)
                        intent.putExtra("licenceURL", it.url.licenceUrl)
                        intent.putExtra("ottId", it.provider.id.toString())
                        intent.putExtra("typeId", "35")
                        intent.putExtra("logo", it.provider.logo)
                        intent.putExtra("startsAt", it.ugc.startAt)
                        // A null token is sent as an empty string, so the player always gets a
                        // "token" extra.
                        it.url.token?.let { data ->
                            intent.putExtra("token", data)
                        } ?: run {
                            intent.putExtra("token", "")
                        }
                        // Subtitles are joined with the default ", " separator, so ["en", "hi"]
                        // becomes "en, hi"; when the list is null no extra is added.
                        it.url.subtitle?.let { data ->
                            intent.putExtra("subtitles", data.joinToString())
                        }
                        intent.putExtra("licenceURL", it.url.licenceUrl)
                        startActivity(intent)
                    } else if (!it.message.validationMessage.isNullOrEmpty()) {
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            R.style.MaterialAlertDialog_Material3
                        )
                            .setCancelable(false)
                            .setMessage(
                                it.message.validationMessage
                            )
                            .setPositiveButton("close") { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                            }
                            .show()
                    }

                    // When the playable URL is empty and a message exists, the message shows both
                    // in the dialog above and in this toast.
                    if (it.url.playable.isNullOrEmpty()) {
                        if (!it.message.validationMessage.isNullOrEmpty()) {
                            Toast.makeText(
                                requireContext(),
                                it.message.validationMessage,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                2 -> {
                    // playType 2 hands the provider and its URL to packott, which opens the
                    // provider's own app.
                    packott(
                        it.provider, it.provider.url, requireContext()
                    )
                }
                3 -> {
                    // Takes the text after the first "=" and cuts it at the first "&", so
                    // "path/watch?v=abc&t=5" gives "abc". A URL with no "=" falls back to its last
                    // path segment, so "path/abc" also gives "abc".
                    val url =
                        it.provider.url.substringAfter("=", it.provider.url.substringAfterLast("/")).substringBefore("&")
                    val intent = Intent(requireContext(), YoutubePlayerActivity::class.java)
                    val bundle = Bundle();
                    bundle.putString("url", url)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

        })
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // A null loading value is ignored. True shows only the animation, and false shows only
            // the main layout, so the two are never visible together.
            it?.let {
                if (it) {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility =
                        View.VISIBLE
                }
            }
        })
    }

}
