/*
 * Shows the detail page for one catalogue item chosen by the navigation arguments content, typeId,
 * isMovie and pageId, and turns a tap on play into one of several launches. onViewCreated reads
 * the arguments, wires the buttons and season tabs, asks DetailBottomViewModel for the details and
 * then subscribes to the view models through observeViewModel. The details observer fills the
 * texts, images, trailer player and the shared allSeasons and moreLike lists, which the tab
 * listener passes to child fragments in fragment_container. A play tap calls
 * PlayableViewModel.getPlay, and the playType of its answer picks FullScreenPlayer, a provider app
 * or browser through packott, or YoutubePlayerActivity.
 */
package cyvodor.mobile.`in`.view.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.DetailedModel.Episode
import cyvodor.mobile.`in`.model.DetailedModel.SeasonItem
import cyvodor.mobile.`in`.model.Item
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
import cyvodor.mobile.`in`.view.dashboard.EpisodesFragment
import cyvodor.mobile.`in`.view.dashboard.MoreLikeFragment
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.livetv.YoutubePlayerActivity
import cyvodor.mobile.`in`.viewmodel.DetailBottomViewModel
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel
import cyvodor.mobile.`in`.viewmodel.PollViewModel

class DetailsPageFragment : Fragment(R.layout.fragment_details_page) {

    /**
     * All three view models are scoped to this fragment through ViewModelProvider(this), so they
     * outlive a view rebuild but not the fragment.
     */
    private lateinit var viewModel: DetailBottomViewModel
    private lateinit var playViewModel: PlayableViewModel
    private lateinit var ottTrackViewModel: PollViewModel
    /**
     * Set only from the navigation arguments in onViewCreated. Being lateinit, any read before
     * that, or after a start without arguments, throws.
     */
    private lateinit var contentArgs: String
    private lateinit var typeIdArgs: String
    private lateinit var pageIdArgs: String
    /**
     * When true, movie_subtxt2 is hidden. In playVideos it also sends the playable URL request
     * even when typeIdArgs is not "4".
     */
    private var isMovie = false
    private val preHelper = SharedPreferencesHelper()
    /**
     * YouTube video id of the first trailer. It is assigned just before initplayer and read only
     * when the player reports ready.
     */
    private lateinit var url: String
    /**
     * Holds the last url handed to packott. The fallback branch there opens it in a custom tab.
     */
    private var weburl=""
    /**
     * One builder is shared by every packott call, and each call sets the toolbar colour again
     * before building.
     */
    private var customIntent = CustomTabsIntent.Builder()
    private val appDetails = CheckPackage()
    /**
     * The details observer clears and refills these lists, and the tab listener passes them to
     * child fragments. Before the first details arrive they are empty.
     */
    private val allSeasons= mutableListOf<SeasonItem>()
    private val all_epi= mutableListOf<Episode>()
    private val moreLike= mutableListOf<Item>()
    // The views of fragment_details_page, looked up by id.
    private val movie_player get() = requireView().findViewById<YouTubePlayerView>(R.id.movie_player)
    private val back_press get() = requireView().findViewById<View>(R.id.back_press)
    private val back_movie get() = requireView().findViewById<View>(R.id.back_movie)
    private val login_content get() = requireView().findViewById<View>(R.id.login_content)
    private val play_content get() = requireView().findViewById<View>(R.id.play_content)
    private val season_tab get() = requireView().findViewById<TabLayout>(R.id.season_tab)
    private val loading_animation get() = requireView().findViewById<LottieAnimationView>(R.id.loading_animation)
    private val movie_provider_txt get() = requireView().findViewById<TextView>(R.id.movie_provider_txt)
    private val login_txt get() = requireView().findViewById<TextView>(R.id.login_txt)
    private val provider_txt get() = requireView().findViewById<TextView>(R.id.provider_txt)
    private val season_linear get() = requireView().findViewById<View>(R.id.season_linear)
    private val movie_subtxt2 get() = requireView().findViewById<TextView>(R.id.movie_subtxt2)
    private val movie_banner get() = requireView().findViewById<ImageView>(R.id.movie_banner)
    private val ivOTTLogo get() = requireView().findViewById<ImageView>(R.id.ivOTTLogo)
    private val movie_txt get() = requireView().findViewById<TextView>(R.id.movie_txt)
    private val movie_subtxt get() = requireView().findViewById<TextView>(R.id.movie_subtxt)
    private val movie_overview get() = requireView().findViewById<TextView>(R.id.movie_overview)
    private val main_layout get() = requireView().findViewById<View>(R.id.main_layout)
    private val play_animation get() = requireView().findViewById<View>(R.id.play_animation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[DetailBottomViewModel::class.java]
        playViewModel = ViewModelProvider(this)[PlayableViewModel::class.java]
        ottTrackViewModel = ViewModelProvider(this)[PollViewModel::class.java]
        // The player is bound to the fragment's view lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(movie_player)

        back_press.setOnClickListener {
            findNavController().navigateUp()
        }
        back_movie.setOnClickListener {
            findNavController().navigateUp()
        }

   // Each field is read from the same Bundle. If the fragment has no arguments, the lateinit
   // fields stay unset and the getDetails call below throws.
   val arguments = arguments
        if (arguments != null) {
            contentArgs = DetailsPageFragmentArgs.fromBundle(arguments).content
            typeIdArgs = DetailsPageFragmentArgs.fromBundle(arguments).typeId
            isMovie = DetailsPageFragmentArgs.fromBundle(arguments).isMovie
            pageIdArgs = DetailsPageFragmentArgs.fromBundle(arguments).pageId
        }
        // Any failure while navigating is caught and only logged, such as an action the current
        // destination does not define.
        login_content.setOnClickListener {
            try {
                val action =
                    DetailsPageFragmentDirections.actionDetailsPageFragmentToLoginFragment()
                findNavController().navigate(action)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Position 0 loads EpisodesFragment with allSeasons and position 2 loads MoreLikeFragment
        // with moreLike. Position 1 has no branch, and the details observer hides that tab.
        // Selecting a tab before details arrive passes the still empty lists.
        season_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (season_tab.selectedTabPosition) {
                    0 -> replacFragments(EpisodesFragment(allSeasons))
                    1 ->{}
                    2 ->replacFragments(MoreLikeFragment(moreLike))
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The content type is derived from typeIdArgs: "4" gives "movie", "35" gives "sport", "96"
        // or "98" gives "tvshow", and anything else an empty string. The answer comes back through
        // playViewModel.playContent.
        play_content.setOnClickListener {
            val cp = CheckPackage()
            val uid = cp.getDeviceID(requireContext())
            val mobile = preHelper.getPhone().toString()
            val type = when (typeIdArgs) {
                "4" -> {
                    "movie"
                }
                "35" -> {
                    "sport"
                }
                "96", "98" -> {
                    "tvshow"
                }
                else -> {
                    ""
                }
            }
            playViewModel.getPlay(mobile, contentArgs, type, typeIdArgs, uid, pageIdArgs)
        }
        // Only the span between 40% and 80% of the Lottie animation's progress is played.
        loading_animation.setMinAndMaxProgress(0.4f, 0.8f)
        loading_animation.playAnimation()
        // The details request carries the identifier and country code from CheckPackage along with
        // the arguments. observeViewModel is attached afterwards, and LiveData still delivers a
        // value posted before the observer registers.
        val identifier = appDetails.checkIdentifier(requireContext())
        val countryCode=appDetails.checkCountryCode(requireContext())
        viewModel.getDetails(contentArgs, typeIdArgs,identifier,countryCode,pageIdArgs)
        observeViewModel()
    }

    /**
     * Maps the provider id to an intent built by the matching provider class, passing context to
     * those that take it, and then starts that intent. Ids in the empty branch leave the bare
     * Intent() unused. An unknown id opens url in a custom tab and returns early. Any exception
     * while building or starting the intent, including no app to handle it, falls back to a market
     * details link for id.packageName.androidTV.
     */
    private fun packott(id: Provider, url: String, context: Context) {
        customIntent.setToolbarColor(ContextCompat.getColor(context, R.color.purple_200))
        weburl = url
        try {
            var intent = Intent()
            when (id.id) {
                2 -> {
                    intent = Itunes().getIntent(url)
                }
                11 -> {
                    intent = Mubi().getIntent(url)
                }
                // These providers open nothing
                31, 34, 36, 37, 136, 192, 437, 476 -> {
                }
                73-> {
                    intent = Tubi().getIntent(url)
                }
                100-> {
                    intent = GuideDoc().getIntent(url,context)
                }
                119-> {
                    intent = Prime().getIntent(url)
                }
                121-> {
                    intent = Voot().getIntent(url)
                }
                122-> {
                    intent = Hotstar().getIntent(url)
                }
                190-> {
                    intent = Curiosity().getIntent(url,context)
                }
                255-> {
                    intent = Yupp().getIntent(url,context)
                }
                218-> {
                    intent = ErosNow().getIntent(url)
                }
                220-> {
                    intent = JioCinema().getIntent(url,context)
                }
                232-> {
                    intent = zee5().getIntent(url)
                }
                237-> {
                    intent = sonyliv().getIntent(url)
                }
                309-> {
                    intent = Sunnxt().getIntent(url)
                }
                315-> {
                    intent = Hoichoi().getIntent(url,context)
                }
                319-> {
                    intent = Altbalaji().getIntent(url,context)
                }
                444-> {
                    intent = Dekkoo().getIntent(url,context)
                }
                445-> {
                    intent = Classix().getIntent(url,context)
                }
                471-> {
                    intent = Filmrise().getIntent(url,context)
                }
                474-> {
                    intent = Shemaroome().getIntent(url)
                }
                175 -> {
                    intent = NetflixKids().getIntent(url)
                }
                482-> {
                    intent=ManoramaMax().getIntent(url)
                }
                502-> {
                    intent = Tataplay().getIntent(url,context)

                }
                515-> {
                    intent = Mxplayer().getIntent(url,context)
                }
                532-> {
                    intent = Aha().getIntent(url)
                }

                534-> {
                    intent = Argo().getIntent(url,context)
                }
                538-> {
                    intent = Plex().getIntent(url,context)
                }
                545-> {
                    intent = Spull().getIntent(url,context)
                }
                546-> {
                    intent = Wow().getIntent(url,context)
                }
                551-> {
                    intent = Magellan().getIntent(url,context)
                }
                554-> {
                    intent = Broadway().getIntent(url,context)
                }
                559-> {
                    intent = Filmzie().getIntent(url,context)
                }
                561-> {
                    intent = Lionsgate().getIntent(url,context)
                }
                567-> {
                    intent = TrueStory().getIntent(url,context)
                }
                614-> {
                    intent = VIMovies().getIntent(url,context)
                }
                677-> {
                    intent = Eventive().getIntent(url)
                }
                692-> {
                    intent = Culpix().getIntent(url)
                }
                else -> {
                    openCustomTab(
                        context, customIntent.build(),
                        Uri.parse(weburl)
                    )
                    return
                }
            }
            // This condition lists the same ids as the empty branch above, and the two lists must
            // stay in step. An id added to only one list would start the bare Intent() and, when
            // that fails, land in the market fallback.
            if (id.id!=476&&id.id!=437&&id.id!=31&&id.id!=34&&id.id!=36&&id.id!=37&&id.id!=192&&id.id!=136){
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // The market link is started through the fragment rather than the given context. If no
            // app can open it, the error is only logged.
            try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + id.packageName.androidTV)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pins the custom tab to the package com.android.chrome, so launchUrl throws where that
     * package cannot handle it, and the error is only logged. A null uri does nothing, and an
     * empty one shows a toast instead of launching.
     */
    private fun openCustomTab(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri?) {
        try {
            val packageName = "com.android.chrome"
            customTabsIntent.intent.setPackage(packageName)
            if (uri != null) {
                if (uri.toString() == ""){
                    Toast.makeText(context, "No url is found to open", Toast.LENGTH_LONG).show()
                }
                else {
                    customTabsIntent.launchUrl(context, uri)
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers four observers tied to viewLifecycleOwner. They stop when the view is destroyed
     * and are attached anew on each onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.details.observe(viewLifecycleOwner, Observer { it1 ->
            it1?.let {
                if (it1.page.provider.isNotEmpty()) {
                    movie_provider_txt.visibility = View.GONE
                }
                else {
                    movie_provider_txt.visibility = View.GONE
                }

                // isLogin is compared with true, so null counts as logged out. The play button
                // shows only for true; otherwise the login button shows.
                if (viewModel.isLogin == true) {
                    login_txt.visibility = View.GONE

                    play_content.visibility = View.VISIBLE
                    login_content.visibility = View.GONE
                } else {
                    login_txt.visibility = View.GONE

                    login_content.visibility = View.VISIBLE
                    play_content.visibility = View.GONE
                }
                provider_txt.text = it1.page.poweredby

                   // The list is cleared before the refill so repeated emissions do not stack
                   // items. A null similar leaves it empty.
                   moreLike.clear()
                   it1.page.similar?.let { similar -> moreLike.addAll(similar)}
                // Tab 1 has no branch in the tab listener and is hidden on every emission.
                season_tab.getTabAt(1)?.view?.visibility=View.GONE
                val season = it1.page.season
                // With seasons present, the episode list loads at once and the count text is
                // chosen. For example, 3 seasons give "3 Seasons", and one season with 8 episodes
                // gives "8 Episodes".
                if (!season.isNullOrEmpty() && season.size >= 1) {
                           allSeasons.clear()
                           allSeasons.addAll(season)
                       replacFragments(EpisodesFragment(season))
                        season_linear.visibility=View.VISIBLE
                    movie_subtxt2.text = if (season.size > 1) {
                            "${season.size} Seasons"
                        }
                        else if (season.size <1){
                            "No Episodes found"
                        }
                        else {
                            "${season[0].episode.size} Episodes"
                        }
                        }
                    else {
                        // Without seasons, the season block and tab 0 are hidden and tab 2 is
                        // selected. That fires the tab listener and loads MoreLikeFragment, unless
                        // tab 2 is already selected, which only reaches the empty onTabReselected.
                        season_linear.visibility=View.GONE
                  season_tab.getTabAt(0)?.view?.visibility=View.GONE
                        season_tab.getTabAt(2)?.select()
                    }
                // The poster falls back to media.detail when null or empty, and the OTT logo below
                // uses the same fallback.
                val poster=it1.page.media.poster
                Glide.with(movie_banner)

                    .load(if (poster.isNullOrEmpty()) it1.page.media.detail else it1.page.media.poster )
                    .fitCenter()
                    .into(movie_banner)
               val hh= it1.page.media.pageOTTLogo
                Glide.with(ivOTTLogo)

                    .load(if (hh.isNullOrEmpty()) it1.page.media.detail else hh )
                    .fitCenter()
                    .into(ivOTTLogo)

                // Only the first trailer is used. Its key becomes url, the banner and back_press
                // give way to the player and back_movie, and initplayer adds a listener that plays
                // it.
                if (it1.page.trailer!=null){
                    if (it1.page.trailer.size>0){
                        back_press.visibility=View.GONE
                        movie_banner.visibility=View.GONE
                        movie_player.visibility=View.VISIBLE
                        back_movie.visibility=View.VISIBLE
                        url=it1.page.trailer[0].key
                        initplayer()
                    }
                }

                movie_txt.text = it1.page.text.title
                movie_subtxt.text = it1.page.text.subtitle1
                // This runs after the season text is set, so for movies that text is written but
                // stays hidden.
                movie_subtxt2.visibility =
                    if (isMovie) View.GONE else View.VISIBLE
                movie_overview.text = it1.page.text.overview
            }
        })

        // While loading, the whole main layout is hidden behind the animation. A null value
        // changes nothing.
        viewModel.loading.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    loading_animation.visibility = View.VISIBLE
                    main_layout.visibility = View.GONE
                } else {
                    loading_animation.visibility = View.GONE
                    main_layout.visibility = View.VISIBLE
                }
            }
        }
        // playType picks the launch: 1 plays in FullScreenPlayer, 2 hands the provider to packott
        // and 3 opens YoutubePlayerActivity. Any other value does nothing.
        playViewModel.playContent.observe(viewLifecycleOwner) { i ->
            i?.let { play ->
                when (play.message.playType) {
                    1 -> {
                        // Playback starts only with a non-empty playable url, playStatus true and
                        // no validation message. The extras carry the stream, licence URL, token
                        // (empty when null), start point and the subtitles joined with ", " for
                        // the player.
                        if (play.url.playable?.isNotEmpty() == true && play.message.playStatus && (play.message.validationMessage.isNullOrEmpty())) {
                            val intent = Intent(requireContext(), FullScreenPlayer::class.java)
                            intent.putExtra("url", play.url.playable)
                            intent.putExtra("isMovie", true)
                            intent.putExtra("licenceURL", play.url.licenceUrl)
                            intent.putExtra("ottId", play.provider.id.toString())
                            intent.putExtra("contentId", contentArgs)
                            intent.putExtra("typeId", typeIdArgs)
                            intent.putExtra("logo", play.provider.logo)
                            intent.putExtra("startsAt", play.ugc.startAt)
                            intent.putExtra("token", play.url.token ?: "")
                            play.url.subtitle?.let { intent.putExtra("subtitles", it.joinToString()) }
                            intent.putExtra("licenceURL", play.url.licenceUrl)
                            startActivity(intent)
                        }

                        // Any non-empty validation message is shown in a dialog that cannot be
                        // cancelled. When there is also no playable url, the same message is
                        // repeated below as a toast.
                        if (!play.message.validationMessage.isNullOrEmpty()){
                            MaterialAlertDialogBuilder(requireContext(),R.style.MaterialAlertDialog_Material3)
                            .setCancelable(false)
                            .setMessage(play.message.validationMessage)
                            .setPositiveButton(
                                "close"
                            ) { dialog, _ -> dialog.dismiss()
                            }.show()
                        }

                        if (play.url.playable.isNullOrEmpty()){
                            if (!play.message.validationMessage.isNullOrEmpty()){
                                Toast.makeText(requireContext(),play.message.validationMessage, Toast.LENGTH_LONG).show()
                            }

                        }

                    }
                    2 -> {
                        packott(play.provider, play.provider.url, requireContext())
                    }
                    3 -> {
                        // The video id is taken after the first "=", or after the last "/" when
                        // there is no "=", and is cut at "&". For example, "a/watch?v=abc&t=5"
                        // gives "abc", and "a/abc" gives "abc".
                        val yurl = play.provider.url.substringAfter("=", play.provider.url.substringAfterLast("/")).substringBefore("&")
                        val intent1 = Intent(requireContext(), YoutubePlayerActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("url", yurl)
                        intent1.putExtras(bundle)
                        startActivity(intent1)
                    }
                }
            }
        }
        // INVISIBLE keeps the play button's space while the progress view shows in its place, so
        // the layout does not shift.
        playViewModel.loading.observe(viewLifecycleOwner) {
            val view = play_animation
            view.visibility = if (it) View.VISIBLE else View.GONE
            play_content.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
    }
    private var providerDetails: String? = null
    /**
     * providerDetails records the id of the last provider passed in.
     */
    private fun playVideos(providerId: cyvodor.mobile.`in`.model.DetailedModel.Provider) {
        providerDetails=providerId.id.toString()
        // Ids 192 and 136 go with their raw url to YoutubePlayerActivity under the same "url" key
        // used above. Both ids are also in packott's empty branch.
        if (providerId.id == 192 || providerId.id == 136) {
            val intent = Intent(requireContext(), YoutubePlayerActivity::class.java)
            intent.putExtra("url", providerId.url)
            requireContext().startActivity(intent)
        } else {
            // Other providers are resolved only when isMovie is true or typeIdArgs is "4". The
            // label is "Movie" only for "4", so a movie with another type id is requested as "TV
            // Shows". Each request is also recorded through addOTTtrack.
            if (isMovie || typeIdArgs == "4") {
                val uid = CheckPackage().getDeviceID(requireContext())
                val mobile = preHelper.getPhone().toString()
                playViewModel.getPlayableURL(
                    mobile,
                    providerId.id,
                    contentArgs,
                    if (typeIdArgs == "4") "Movie" else "TV Shows",
                    uid
                )
                ottTrackViewModel.addOTTtrack(providerId.id.toString(), uid,contentArgs,typeIdArgs)
            }
        }
    }
    /**
     * This replaces fragment_container through childFragmentManager. commit() is
     * asynchronous, so the swap happens after this returns.
     */
    fun replacFragments(fragment: Fragment) {
        val fragmentmanager =
            childFragmentManager
        val fragmentTransaction = fragmentmanager.beginTransaction()
        // The layout must contain fragment_container, and any child fragment already in it is
        // removed.
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.commit()
    }
    /**
     * Attaches a ready listener that loads url from 0 seconds. Because url is read when the player
     * becomes ready, a value assigned after the listener is added is still used. Errors while
     * adding the listener show a toast and are logged under the tag "player".
     */
    private fun initplayer() {
        try {
            movie_player.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    val videoId = url
                    super.onReady(youTubePlayer)
                    youTubePlayer.loadVideo(videoId, 0f)
                }
            })
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "Problem with the Trailer", Toast.LENGTH_LONG).show()
            Log.d("player", e.toString())
        }
    }
    override fun onPause() {
        super.onPause()
        // The player is released with the view lifecycle, so it survives pause and stop.
    }

    override fun onStop() {
        super.onStop()


    }
}
