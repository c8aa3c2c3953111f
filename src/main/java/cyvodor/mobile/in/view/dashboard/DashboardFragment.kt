/*
 * Shows a home feed of content rows in a RecyclerView and routes taps on those rows to other
 * screens, an in-app player, a YouTube player or external streaming apps. callHomeContents starts
 * a chain of view model requests, and each observer in ObserveViewModel inserts rows into
 * allContents before starting the next request: home page, then banner ads and promo, then home
 * providers, then watch list. The finished list goes to the adapter and is stored in the
 * activity-scoped UtilsViewModel.homecontents. While that cache is non-null, view creation reuses
 * it and every chain observer skips its insert; swipe refresh and bottom-navigation exits clear
 * it. It also binds PlaybackService to show a mini player for podcast playback.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.textfield.TextInputLayout
import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.filters.OTTContentAdapter
import cyvodor.mobile.`in`.model.OttPage.Artist
import cyvodor.mobile.`in`.model.OttPage.Item
import cyvodor.mobile.`in`.model.OttPage.Media
import cyvodor.mobile.`in`.model.OttPage.Misc
import cyvodor.mobile.`in`.model.OttPage.Pages
import cyvodor.mobile.`in`.model.OttPage.Play
import cyvodor.mobile.`in`.model.OttPage.Row
import cyvodor.mobile.`in`.model.OttPage.Text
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
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.livetv.YoutubePlayerActivity
import cyvodor.mobile.`in`.viewmodel.ActivePackViewModel
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel
import cyvodor.mobile.`in`.viewmodel.MoviesListViewModel
import cyvodor.mobile.`in`.viewmodel.OTTViewModel
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel
import cyvodor.mobile.`in`.viewmodel.SlientViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel
import cyvodor.mobile.`in`.viewmodel.WatchListViewModel

/**
 * The layout passed to the Fragment constructor is inflated before onViewCreated, so every lookup
 * below goes through requireView() and must run only while the view exists.
 */
class DashboardFragment : Fragment(R.layout.fragment_dashboard) {
  /**
   * Set only by the connection callbacks. It stays null until the service connects and is null
   * again after a disconnect, so every player call goes through it.
   */
  private var mService: PlaybackService? = null
  private lateinit var viewModel: LiveTvViewModel
  private lateinit var ottViewModel: OTTViewModel
  private lateinit var playViewModel: PlayableViewModel
  /**
   * Both flags are read from preferences once per onViewCreated. An unset tour flag starts the
   * tour, and is_auth decides whether getOTT runs before it.
   */
  private var is_auth = false
  private var is_tour = false
  private lateinit var watchViewModel: WatchListViewModel
  private lateinit var OttviewModel: MoviesListViewModel
  private lateinit var profileviewModel: ProfileViewModel
  private var pos = 0
  private lateinit var activepackViewModel: ActivePackViewModel
  private val preferencesHelper = SharedPreferencesHelper()
  private val utilsViewModel: UtilsViewModel by activityViewModels()
  private val appDetails = CheckPackage()
  /**
   * Index of the last row inserted after the first home-page row. Each insert uses ++adsindex, so
   * added rows stay in chain order. Example: page rows [A,B,C] give ads at 1, promo at 2, provider
   * row at 3 and watch row at 4, so the list becomes [A, ads, promo, provider, watch, B, C].
   */
  private var adsindex = 0
  /**
   * Together with contentId, saved in clickContent before a type-98 play request. The playContent
   * observer reads both when it builds the FullScreenPlayer intent.
   */
  private var typeIdArgs: String = ""
  private lateinit var brandHubViewModel: BrandHubViewModel

  private var contentId: String = ""
  /**
   * LiveData gives its last value to a newly attached observer. This flag makes the profile
   * observer act only on emissions after claimBtn, not on a profile value that was already held.
   */
  private var claimPending = false
  private lateinit var slientViewModel: SlientViewModel
  /**
   * A second helper instance, used only for the phone number in the type-98 play request.
   */
  private var preHelper = SharedPreferencesHelper()
  /**
   * The bind is asynchronous with BIND_AUTO_CREATE, so mService is non-null here only if an
   * earlier bind has already connected. In that case a playing player brings back the mini player,
   * filled from the stored podcast image, title and author.
   */
  private fun bindMyService() {
    val playbackService = Intent(requireContext(), PlaybackService::class.java)
    requireActivity().bindService(
      playbackService,
      connection,
      Context.BIND_AUTO_CREATE
    )
    if (mService != null) {
      if (mService!!.exoPlayer!!.isPlaying) {
        requireView().findViewById<LinearLayout>(R.id.podcast_linear).visibility =
          View.VISIBLE
        setup(
          preferencesHelper.getPodcastImage().toString(),
          preferencesHelper.getPodcastTitle().toString(),
          preferencesHelper.getPodcastAuthor().toString()
        )
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Binding, and so the mini player, happens only on API level 29 and above. onStart runs each
    // time the fragment becomes visible again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      bindMyService()
    }
    Log.d("langs", preferencesHelper.getLangList().toString())
  }

  override fun onDestroy() {
    // Unbinds only when a connection was delivered and not later dropped, since mService is
    // non-null only then.
    if (mService != null) {
      requireActivity().unbindService(connection)
    }
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // Re-selects the home item on every resume. The navigation listener returns false, so a tapped
    // item is not kept as the selection.
    if (requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation) != null) {
      requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId =
        R.id.home_menu
    }
  }

  /**
   * Fills the mini player views and wires its buttons. Play/pause reads isPlaying at click time
   * and switches the icon to match the new state: a play icon after pausing and a pause icon after
   * playing. Close pauses the player and hides the whole container.
   */
  private fun setup(img: String, title: String, author: String) {
    Glide.with(requireView().findViewById<View>(R.id.podcast_fragment).findViewById<ImageView>(R.id.currentMediaThumbnail))
      .load(img).fitCenter().into(
      requireView().findViewById<View>(R.id.podcast_fragment)
        .findViewById<ImageView>(R.id.currentMediaThumbnail)
    )
    requireView().findViewById<View>(R.id.podcast_fragment)
      .findViewById<TextView>(R.id.currentMediaTitle).text = title
    requireView().findViewById<View>(R.id.podcast_fragment)
      .findViewById<TextView>(R.id.currentMediaArtist).text = author
    requireView().findViewById<View>(R.id.podcast_fragment).findViewById<ImageView>(R.id.playPauseButton)
      .setOnClickListener {
        if (mService?.exoPlayer!!.isPlaying) {
          mService?.exoPlayer?.pause()
          requireView().findViewById<View>(R.id.podcast_fragment)
            .findViewById<ImageView>(R.id.playPauseButton)
            .setImageResource(R.drawable.ic_play_circle_filled_black_24dp)
        } else {
          mService?.exoPlayer?.play()
          requireView().findViewById<View>(R.id.podcast_fragment)
            .findViewById<ImageView>(R.id.playPauseButton)
            .setImageResource(R.drawable.ic_pause_circle_filled_black_24dp)
        }
      }
    requireView().findViewById<ImageView>(R.id.close_btn_dashboard).setOnClickListener {
      mService?.exoPlayer?.pause()
      requireView().findViewById<LinearLayout>(R.id.podcast_linear).visibility = View.GONE
    }
  }

  private var allContents: MutableList<Row> =
    ArrayList()


  /**
   * Connection to bind PlaybackService with this fragment. It provides an object to
   * communicate with the service and keeps mService up to date through the
   * onServiceConnected and onServiceDisconnected callbacks.
   */
  private val connection: ServiceConnection = object : ServiceConnection {
    // Assumes the binder is PlaybackService.LocalBinder, as returned by a local bound service;
    // getService gives the live service object.
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      val playerServiceBinder: PlaybackService.LocalBinder =
        service as PlaybackService.LocalBinder
      mService = playerServiceBinder.getService()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
      mService = null
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // ViewModelProvider(this) scopes these view models to the fragment, so they end with it. Only
    // utilsViewModel is activity-scoped, which lets the built rows outlive the fragment.
    slientViewModel = ViewModelProvider(this).get(SlientViewModel::class.java)
    ottViewModel = ViewModelProvider(this).get(OTTViewModel::class.java)
    profileviewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    // Plays only the 0.4 to 0.8 segment of the Lottie animation.
    requireView().findViewById<LottieAnimationView>(R.id.loading_animation)
      .setMinAndMaxProgress(0.4f, 0.8f)
    requireView().findViewById<LottieAnimationView>(R.id.loading_animation).playAnimation()

    viewModel = ViewModelProvider(this).get(LiveTvViewModel::class.java)
    brandHubViewModel = ViewModelProvider(this).get(BrandHubViewModel::class.java)
    profileviewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    activepackViewModel = ViewModelProvider(this).get(ActivePackViewModel::class.java)
    OttviewModel = ViewModelProvider(this).get(MoviesListViewModel::class.java)
    watchViewModel = ViewModelProvider(this).get(WatchListViewModel::class.java)
    playViewModel = ViewModelProvider(this).get(PlayableViewModel::class.java)
    // Saves "Movies" as the tab, then opens search with empty keys. The typed text is added only
    // when it is non-blank after trimming, and the text is passed untrimmed, so "  news " is sent
    // as "  news ".
    requireView().findViewById<TextInputLayout>(R.id.search_edt)
      .setEndIconOnClickListener {
        preferencesHelper.saveTab("Movies")
        val action =
          DashboardFragmentDirections.actionDashboardFragmentToSearchFragment("", "")
        if (requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.text!!
            .trim().isNotEmpty()
        ) {
          action.searchKey =
            requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.text.toString()
        }
        findNavController().navigate(action)
      }
    // Cached rows are shown at once with no network call. Without a cache, the request chain
    // starts, and the observers registered later in this method fill the list.
    if (utilsViewModel.homecontents.value != null) {
      allContents = utilsViewModel.homecontents.value!!
      homeAdapter.getMoviesList(allContents)
      playViewModel.clearPlay()
    } else {
      callHomeContents()
    }
    // Resets adsindex and clears the cache before the request; otherwise the observers would skip
    // every insert. The swipe spinner is stopped at once, and the Lottie observers show loading
    // instead.
    requireView().findViewById<SwipeRefreshLayout>(R.id.movies_refresh)
      .setOnRefreshListener {
        adsindex=0
        utilsViewModel.homecontents.value = null
        callHomeContents()
        requireView().findViewById<SwipeRefreshLayout>(R.id.movies_refresh).isRefreshing = false
      }
    // Active packs are requested only for verified users.
    if (preferencesHelper.getIsVerified() == true) {
      activepackViewModel.getActivePacks()
    }
    val recycler = requireView().findViewById<RecyclerView>(R.id.recycle_home)
    recycler.adapter = homeAdapter
    recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)

    val operatorName = preferencesHelper.getOperatorName()
    val operatorId = preferencesHelper.getOperatorID()
    val permission = Manifest.permission.FOREGROUND_SERVICE
    val result = ContextCompat.checkSelfPermission(requireContext(), permission)

    // Asks for the FOREGROUND_SERVICE permission with request code 123 when it is not yet granted.
    if (result != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(requireActivity(), arrayOf(permission), 123)
    }
    slientViewModel.getSlientAPI()
    is_tour = preferencesHelper.getIsTour() == true
    is_auth = preferencesHelper.getIsVerified() == true
    // Both subscription buttons do the same thing: verified users go to the subscription screen
    // and all others go to login.
    requireView().findViewById<ImageButton>(R.id.sub)
      .setOnClickListener {
        if (preferencesHelper.getIsVerified() == true) {
          findNavController().navigate(DashboardFragmentDirections.actionDashboardFragmentToSubscriptionFragment())
        } else {
          findNavController().navigate(DashboardFragmentDirections.actionDashboardFragmentToLoginFragment())
        }
      }
    requireView().findViewById<ImageButton>(R.id.pop_sub)
      .setOnClickListener {
        if (preferencesHelper.getIsVerified() == true) {
          findNavController().navigate(DashboardFragmentDirections.actionDashboardFragmentToSubscriptionFragment())
        } else {
          findNavController().navigate(DashboardFragmentDirections.actionDashboardFragmentToLoginFragment())
        }
      }
    // The banner card shows only when the stored operator ID equals 1494 and getIsActive is not
    // true. Every other case hides it.
    if (operatorId != null && operatorId == 1494) {
      if (preferencesHelper.getIsActive() == true) {
        requireView().findViewById<MaterialCardView>(R.id.banner_card).visibility =
          View.GONE
      } else {
        requireView().findViewById<MaterialCardView>(R.id.banner_card).visibility =
          View.VISIBLE
      }
    } else requireView().findViewById<MaterialCardView>(R.id.banner_card).visibility = View.GONE
    // Branding depends on the identifier from CheckPackage. For "3", a stored operator image
    // replaces the title with a logo. With no image, a non-empty operator name is shown as text
    // and an empty one leaves the title invisible. For "13", a bundled logo is loaded and the chat
    // item is removed from the bottom bar.
    when (appDetails.checkIdentifier(requireContext())) {

      "3" -> {
        if (preferencesHelper.getOperatorImage() == "") {
          if (operatorName == "") {
            requireView().findViewById<TextView>(R.id.operator_title).visibility = View.INVISIBLE
          } else {
            if (appDetails.checkIdentifier(requireContext()) != "3.1") {
              requireView().findViewById<View>(R.id.appbar_line).visibility = View.VISIBLE
              requireView().findViewById<TextView>(R.id.operator_title).visibility = View.VISIBLE
              requireView().findViewById<TextView>(R.id.operator_title).text = operatorName
            }
          }
        } else {
          requireView().findViewById<View>(R.id.appbar_line).visibility = View.VISIBLE
          requireView().findViewById<TextView>(R.id.operator_title).visibility = View.INVISIBLE
          requireView().findViewById<ImageView>(R.id.operator_logo).visibility =
            View.VISIBLE
          Glide.with(requireView().findViewById<ImageView>(R.id.operator_logo))
            .load(preferencesHelper.getOperatorImage()).fitCenter()
            .into(requireView().findViewById<ImageView>(R.id.operator_logo))
        }
      }
      "13" -> {
        Glide.with(requireView().findViewById<ImageView>(R.id.logo_img))
          .load(R.drawable.toplogo_bd).fitCenter().into(
            requireView().findViewById<ImageView>(R.id.logo_img)
          )
        requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.removeItem(
          R.id.chat
        )
      }
      else -> {}
    }
    // A three-step tour that points at the subscription button, the profile menu item and the live
    // TV menu item. These views are looked up in the activity, not in this fragment's view.
    val sequence1 =
      TapTargetSequence(requireActivity()).targets(
        TapTarget.forView(
          requireActivity().findViewById<View>(cyvodor.mobile.app.`in`.R.id.sub),
          "Subscription Panel",
          "Click here to avail or view the subscribed ott packages"
        )
          .dimColor(android.R.color.white)
          .outerCircleColor(R.color.black)
          .targetCircleColor(android.R.color.holo_orange_dark)
          .transparentTarget(true)
          .textColor(android.R.color.white)
          .cancelable(true)
          .targetRadius(15)
          .id(1),
        TapTarget.forView(
          requireActivity().findViewById<View>(R.id.profile_menu), "Profile",
          "Click here to update the profile and language preference"
        )
          .dimColor(android.R.color.white)
          .outerCircleColor(R.color.black)
          .targetCircleColor(android.R.color.holo_orange_dark)
          .transparentTarget(true)
          .textColor(android.R.color.white)
          .cancelable(true)
          .targetRadius(15)
          .id(2),
        TapTarget.forView(
          requireActivity().findViewById<View>(R.id.livetv_menu),
          "Live TV Section",
          "Click here to explore live news, sports & entertainment channels"
        )
          .dimColor(android.R.color.white)
          .outerCircleColor(R.color.black)
          .targetCircleColor(android.R.color.holo_orange_dark)
          .transparentTarget(true)
          .cancelable(true)
          .textColor(android.R.color.white)
          .targetRadius(15)
          .id(2)
      )

    // Both finishing and cancelling save the tour flag, so the tour shows only until the user ends
    // it once. Single steps are ignored.
    sequence1.listener(object : TapTargetSequence.Listener {
      override fun onSequenceFinish() {
        preferencesHelper.saveIsTour(true)
      }

      override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {

      }

      override fun onSequenceCanceled(lastTarget: TapTarget?) {
        preferencesHelper.saveIsTour(true)

      }
    })
    // Only getOTT depends on is_auth. The tour starts for every user whose tour flag is unset.
    if (is_tour == false) {
      if (is_auth)
        ottViewModel.getOTT()
      sequence1.start()
    }
    // The notification menu item opens the profile screen, and the event is reported as handled.
    // Other items are left to the default handling.
    requireView().findViewById<MaterialToolbar>(R.id.topAppBar).setOnMenuItemClickListener {
      when (it.itemId) {
        R.id.notificationMenu -> {
          findNavController().navigate(DashboardFragmentDirections.actionDashboardFragmentToProfileFragment())
          true
        }
        else -> false
      }
    }
    requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId =
      R.id.home_menu
    requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
      .setOnItemSelectedListener(onNavigationListener)
    requireView().findViewById<ImageButton>(R.id.close_banner)
      .setOnClickListener {
        requireView().findViewById<MaterialCardView>(R.id.banner_card).visibility = View.GONE
      }
    // Observers attach after the first request is sent. LiveData still delivers a value that
    // arrived earlier once the lifecycle is started.
    ObserveViewModel()
  }

  /**
   * Requests the home page by a fixed page identifier, together with the device identifier and
   * country code from CheckPackage. The result arrives through homeottPage in ObserveViewModel.
   */
  fun callHomeContents() {
    val osIdentifier = appDetails.checkIdentifier(requireContext())
    viewModel.getHomeOttPage(
      "65aa41d04372913cae432326",
      osIdentifier,
      appDetails.checkCountryCode(requireContext())
    )
  }

  /**
   * Sets the flag before the request so that the profile emission answering this claim gets
   * handled.
   */
  private fun claimBtn(promo: String) {
    claimPending = true
    profileviewModel.claimPromo(promo)
  }

  /**
   * Opens the story screen for the phone number attached to the ad. isAdmin is true only when that
   * number equals the stored user phone as text.
   */
  private fun clickAds(phone: String) {

    val action =
      DashboardFragmentDirections.actionDashboardFragmentToStoryFragment()
    action.phoneNumber = phone
    action.isAdmin = phone == preferencesHelper.getPhone().toString()
    findNavController().navigate(action)

  }

  /**
   * Routes by typeId. Type 4 opens the details screen with an Int type. Types 35 and 96 open the
   * details page with the type as a String. Type 98 sends a play request. Any other type opens the
   * filtered provider listing. Exceptions are printed and swallowed, so a malformed item does
   * nothing.
   */
  private fun clickContent(contentData: Item) {
    try {

      when (contentData.typeId) {
        4 -> {
          val action =
            DashboardFragmentDirections.actionDashboardFragmentToDetailsFragment()
          action.content = contentData.id
          action.typeId = contentData.typeId
          findNavController().navigate(action)

        }
        35, 96 -> {
          val action =
            DashboardFragmentDirections.actionDashboardFragmentToDetailsPageFragment()
          action.content = contentData.id
          action.typeId = contentData.typeId.toString()
          findNavController().navigate(action)

        }
        // The ids are stored first because the playContent observer needs them later. The request
        // uses the fixed arguments "tvshow" and "0" and the device ID.
        98 -> {
          contentId = contentData.id
          typeIdArgs = contentData.typeId.toString()
          val deviceId = CheckPackage().getDeviceID(requireContext())
          playViewModel.getPlay(
            preHelper.getPhone().toString(),
            contentId,
            "tvshow",
            contentData.typeId.toString(),
            deviceId,
            "0"
          )
        }
        else -> {
          // Uses pages.three as the query and misc.page and misc.name for paging and title, passes
          // the item id as providerId, and marks the request as a search.
          val action =
            DashboardFragmentDirections.actionDashboardFragmentToFilterByLanguageFragment()
          action.moreQuery = contentData.pages.three
          action.page = contentData.misc.page
          action.name = contentData.misc.name
          action.providerId = contentData.id
          action.isSearch = true
          findNavController().navigate(action)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * The adapter gets four callbacks in this order: row "more", item click, ad click and promo
   * claim.
   */
  private val homeAdapter =
    OTTContentAdapter(::clickMore, ::clickContent, ::clickAds, ::claimBtn)

  /**
   * Each query is checked on its own, and an empty string skips that route. moreQuery opens the
   * more page with the row's title and style ids and the division "Movies". pageQuery opens the
   * provider listing with page "provider" and providerId "4".
   */
  private fun clickMore(data: Row) {

    if (data.misc.moreQuery.isNotEmpty()) {
      val action =
        DashboardFragmentDirections.actionDashboardFragmentToMorePageFragment()
      action.moreQuery = data.misc.moreQuery
      action.title = data.text.title
      action.moreStyleId = data.misc.moreStyleId.toString()
      action.styleId = data.styleId.toString()
      action.division = "Movies"
      findNavController().navigate(action)
    }

    if (data.misc.pageQuery.isNotEmpty()) {
      val action =
        DashboardFragmentDirections.actionDashboardFragmentToFilterByLanguageFragment()
      action.moreQuery = data.misc.pageQuery
      action.page = "provider"
      action.name = data.text.title
      action.providerId = "4"
      findNavController().navigate(action)
    }
  }

  /**
   * Each handled item clears the cached rows before leaving, so coming back to the dashboard
   * rebuilds the feed. home_menu has no branch, and returning false keeps the tapped item from
   * being marked as selected.
   */
  private val onNavigationListener = NavigationBarView.OnItemSelectedListener { item ->
    when (item.itemId) {
      R.id.chat -> {
        utilsViewModel.homecontents.value = null
        findNavController().navigate(DashboardFragmentDirections.actionDashboardFragmentToChatMenuFragment())
      }
      R.id.sport_menu -> {
        utilsViewModel.homecontents.value = null
        findNavController().navigate(DashboardFragmentDirections.actionDashboardFragmentToSportFragment())
      }
      R.id.livetv_menu -> {
        utilsViewModel.homecontents.value = null
        findNavController().navigate(DashboardFragmentDirections.actionDashboardFragmentToLivetvFragment())
      }
      R.id.profile_menu -> {
        utilsViewModel.homecontents.value = null
        findNavController().navigate(DashboardFragmentDirections.actionDashboardFragmentToMoreBottomFragment())
      }
    }
    false
  }

  /**
   * Each known provider id maps to its helper, which builds the launch intent; some helpers also
   * need the context. An id with no branch keeps the empty Intent. Any exception from building or
   * starting the intent is caught and ignored.
   */
  private fun redirect(id: Provider, url: String, context: Context) {
    try {
      var intent = Intent()
      when (id.id) {
        2 -> {
          val ottItunes = Itunes()
          intent = ottItunes.getIntent(url)
        }
        11 -> {
          val ottMubi = Mubi()
          intent = ottMubi.getIntent(url)
        }
        73 -> {
          val ottTubi = Tubi()
          intent = ottTubi.getIntent(url)
        }
        100 -> {
          val ottGuideDoc = GuideDoc()
          intent = ottGuideDoc.getIntent(url, context)
        }
        119 -> {
          val ottPrime = Prime()
          intent = ottPrime.getIntent(url)
        }
        121 -> {
          val ottVoot = Voot()
          intent = ottVoot.getIntent(url)
        }
        122 -> {
          val ottHotStar = Hotstar()
          intent = ottHotStar.getIntent(url)
        }
        175 -> {
          val ottNetflix = NetflixKids()
          intent = ottNetflix.getIntent(url)
        }
        190 -> {
          val ottCuriosity = Curiosity()
          intent = ottCuriosity.getIntent(url, context)
        }
        218 -> {
          val ottErosNow = ErosNow()
          intent = ottErosNow.getIntent(url)
        }
        220 -> {
          val ottJio = JioCinema()
          intent = ottJio.getIntent(url, context)
        }
        232 -> {
          val ottZee5 = zee5()
          intent = ottZee5.getIntent(url)
        }
        237 -> {
          val ottSonyLiv = sonyliv()
          intent = ottSonyLiv.getIntent(url)
        }
        255 -> {
          val ottYupp = Yupp()
          intent = ottYupp.getIntent(url, context)
        }
        309 -> {
          val ottSunnxt = Sunnxt()
          intent = ottSunnxt.getIntent(url)
        }
        315 -> {
          val ottHoichoi = Hoichoi()
          intent = ottHoichoi.getIntent(url, context)
        }
        319 -> {
          val ottAltBalaji = Altbalaji()
          intent = ottAltBalaji.getIntent(url, context)
        }
        444 -> {
          val ottDekkoo = Dekkoo()
          intent = ottDekkoo.getIntent(url, context)
        }
        445 -> {
          val ottClassix = Classix()
          intent = ottClassix.getIntent(url, context)
        }
        471 -> {
          val ottFilmrise = Filmrise()
          intent = ottFilmrise.getIntent(url, context)
        }
        474 -> {
          val ottShemaroome = Shemaroome()
          intent = ottShemaroome.getIntent(url)
        }
        482 -> {
          val ottManoramaMax = ManoramaMax()
          intent = ottManoramaMax.getIntent(url)
        }
        502 -> {
          val ottTataplay = Tataplay()
          intent = ottTataplay.getIntent(url, context)
        }
        515 -> {
          val ottMxplayer = Mxplayer()
          intent = ottMxplayer.getIntent(url, context)
        }
        532 -> {
          val ottAha = Aha()
          intent = ottAha.getIntent(url)
        }
        534 -> {
          val ottArgo = Argo()
          intent = ottArgo.getIntent(url, context)
        }
        538 -> {
          val ottplex = Plex()
          intent = ottplex.getIntent(url, context)
        }
        545 -> {
          val ottSpull = Spull()
          intent = ottSpull.getIntent(url, context)
        }
        546 -> {
          val ottWow = Wow()
          intent = ottWow.getIntent(url, context)
        }
        551 -> {
          val magellan = Magellan()
          intent = magellan.getIntent(url, context)
        }
        554 -> {
          val ottBroadway = Broadway()
          intent = ottBroadway.getIntent(url, context)
        }
        559 -> {
          val ottFilmzie = Filmzie()
          intent = ottFilmzie.getIntent(url, context)
        }
        561 -> {
          val ottLionsGate = Lionsgate()
          intent = ottLionsGate.getIntent(url, context)
        }
        567 -> {
          val ottTrueStory = TrueStory()
          intent = ottTrueStory.getIntent(url, context)
        }
        614 -> {
          val ottVimovies = VIMovies()
          intent = ottVimovies.getIntent(url, context)
        }
        677 -> {
          val ottEventive = Eventive()
          intent = ottEventive.getIntent(url)
        }
        692 -> {
          val ottCulpix = Culpix()
          intent = ottCulpix.getIntent(url)
        }
      }

      // The listed ids never start an activity from here. Example: a provider with id 476 leaves
      // the screen unchanged.
      if (id.id != 476
        && id.id != 437 && id.id != 31 && id.id != 34 && id.id != 36 && id.id != 37
        && id.id != 192 && id.id != 136
      )
        context.startActivity(intent)
    } catch (e: Exception) {
    }
  }

  /**
   * All observers use viewLifecycleOwner, so they detach when the view is destroyed and attach
   * again on the next onViewCreated.
   */
  private fun ObserveViewModel() {

    // A non-null page replaces the list contents and resets adsindex, and only when no cache
    // exists. It then starts the banner-ads step.
    viewModel.homeottPage.observe(viewLifecycleOwner) {
      if (it != null) {
        if (utilsViewModel.homecontents.value == null) {
          adsindex=0
          allContents.clear()
          allContents.addAll(it.page.body.rows)
          brandHubViewModel.getBannerAds()
        }
      }
    }
    // Inserts only the first provider row, then requests the watch list as the last step of the
    // chain.
    OttviewModel.homeproviders.observe(viewLifecycleOwner) {
      if (utilsViewModel.homecontents.value == null) {
        allContents.add(++adsindex, it.page.body.rows[0])
        watchViewModel.getWatchList()
      }
    }
    // adsindex advances even when the first watch-list row is empty and not inserted. Publishing
    // to the adapter and the cache ends the chain. After that, every chain observer ignores
    // emissions until the cache is cleared again.
    watchViewModel.getOTT.observe(viewLifecycleOwner) {
      try {
        if (utilsViewModel.homecontents.value == null) {
          adsindex++
          if (it.data.body.rows[0].items.size > 0)
            allContents.add(adsindex, it.data.body.rows[0])
          homeAdapter.getMoviesList(allContents)
          utilsViewModel.homecontents.value = allContents
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    // The profile emission that answers a claimPromo request from claimBtn shows its message and
    // starts MainActivity again.
    profileviewModel.profile.observe(viewLifecycleOwner) {
      if (!claimPending) return@observe
      claimPending = false
      Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
        startActivity(
          Intent(
            requireContext(),
            MainActivity::class.java
          )
        )
    }
    // Each banner item becomes an Item that carries only its thumbnail and phone number, with 201
    // as the last argument. All items go into one "ads" row whose two numeric fields are 201. No
    // row is added when there are no items.
    brandHubViewModel.bannerads.observe(viewLifecycleOwner) {
      try {

        if (utilsViewModel.homecontents.value == null) {
          if (it.data.items.size > 0) {
            val temp = ArrayList<Item>()
            for (i in 0 until it.data.items.size) {
              temp.add(
                Item(
                  Artist(ArrayList(), ArrayList()), "", Media(
                    "",
                    it.data.items[i].media.thumbnail, "", "", "", ""
                  ), Misc(
                    "", "", 0, 0, "",
                    "", it.data.items[i].misc.phoneNumber, "",
                    "", Play("", 0, ArrayList()), ""
                  ),
                  "", ArrayList(), ArrayList(), Text("", "", "", ""),
                  Pages("", "", "", ""), ArrayList(), 201
                )
              )
            }
            allContents.add(
              ++adsindex,
              Row(
                "ads",
                temp,
                Misc("", "", 0, 0, "", "", "", "", "", Play("", 0, ArrayList()), ""),
                201,
                201,
                Text("", "", "", "")
              )
            )


          }
          // When the stored promo flag is true, a "promo" row holding one empty item, with numeric
          // fields 202, is inserted right after the ads row, or at index 1 if there was none.
          if (preferencesHelper.getIsPromo() == true) {
            allContents.add(
              ++adsindex,
              Row(
                "promo",
                mutableListOf(
                  Item(
                    Artist(ArrayList(), ArrayList()), "", Media("", "", "", "", "", ""), Misc(
                      "", "", 0, 0, "",
                      "", "", "", "", Play("", 0, ArrayList()), ""
                    ), "", ArrayList(),
                    ArrayList(), Text("", "", "", ""), Pages("", "", "", ""), ArrayList(), 0
                  )
                ),
                Misc("", "", 0, 0, "", "", "", "", "", Play("", 0, ArrayList()), ""), 202,
                202, Text("", "", "", "")
              )
            )
          }
          // Runs whether or not any banner rows were added, so the chain always goes on to the
          // providers.
          val osIdentifier = CheckPackage().checkIdentifier(requireContext())
          val countryCode = CheckPackage().checkCountryCode(requireContext())
          OttviewModel.getHomeProvider(osIdentifier, countryCode)
        }


      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    // playType decides the route: 1 plays in the app, 2 opens the provider's external app through
    // redirect, and 3 opens the YouTube player. Any other value does nothing.
    playViewModel.playContent.observe(viewLifecycleOwner) { playDate ->
      if (playDate != null) {
        when (playDate.message.playType) {
          1 -> {
            // The in-app player starts only with a non-empty playable URL, playStatus true and no
            // validation message.
            if (!playDate.url.playable.isNullOrEmpty() && (playDate.message.playStatus == true) && playDate.message.validationMessage.isNullOrEmpty()) {
              val intent = Intent(requireContext(), FullScreenPlayer::class.java)
              intent.putExtra("url", playDate.url.playable)
              intent.putExtra("isMovie", true)
              intent.putExtra("licenceURL", playDate.url.licenceUrl)
              intent.putExtra("ottId", playDate.provider.id.toString())
              intent.putExtra("contentId", contentId)
              intent.putExtra("typeId", typeIdArgs)
              intent.putExtra("logo", playDate.provider.logo)
              intent.putExtra("startsAt", playDate.ugc.startAt)
              // Subtitles are joined with joinToString's default ", " separator, so
              // ["a.vtt","b.srt"] becomes "a.vtt, b.srt". The extra is left out when the list is
              // null.
              val subTitles = playDate.url.subtitle
              if (subTitles != null) {
                intent.putExtra("subtitles", subTitles.joinToString())
              }
              // A null token is sent as "", so the player always gets this extra.
              intent.putExtra("token", playDate.url.token ?: "")
              intent.putExtra("licenceURL", playDate.url.licenceUrl)

              startActivity(intent)
            }
            // Any validation message opens a modal dialog that only its close button dismisses.
            if(!playDate.message.validationMessage.isNullOrEmpty())
              MaterialAlertDialogBuilder(
              requireContext(),
              R.style.MaterialAlertDialog_Material3
            ).setCancelable(false)
              .setMessage(playDate.message.validationMessage)
              .setPositiveButton("close") { dg, _ ->
                dg.dismiss()
              }.show()
            // With a message and no URL, both the dialog and a long toast appear. With a message
            // and a URL, only the dialog appears and the player does not start.
            if (playDate.url.playable.isNullOrEmpty() && !playDate.message.validationMessage.isNullOrEmpty())
              Toast.makeText(requireContext(), playDate.message.validationMessage, Toast.LENGTH_LONG).show()

          }
          2 -> {
            redirect(playDate.provider, playDate.provider.url, requireContext())
          }
          3 -> {
            // The YouTube code is the text after the first "=" and before any "&". For example,
            // "watch?v=abc" gives "abc" and "v=abc&t=10" gives "abc". A URL with no "=" uses the
            // text after its last "/".
            val code = playDate.provider.url
              .substringAfter("=", playDate.provider.url.substringAfterLast("/")).substringBefore("&")
            val intent = Intent(requireContext(), YoutubePlayerActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", code)
            intent.putExtras(bundle)
            startActivity(intent)
          }
          else -> {}
        }

      }
    }
    // Three view models drive the same two views, and the one that emits last decides the result.
    // For example, false from this one followed by true from watchViewModel leaves the animation
    // showing and the main layout hidden.
    viewModel.loading.observe(viewLifecycleOwner) {
      if (it != null) {
        if (it) {
          requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.VISIBLE
          requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.GONE
        } else {
          requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE
          requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.VISIBLE
        }
      }
    }
    OttviewModel.loading.observe(viewLifecycleOwner) {
      if (it != null) {
        if (it) {
          requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.VISIBLE
          requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.GONE
        } else {
          requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE
          requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.VISIBLE
        }
      }
    }
    watchViewModel.loading.observe(viewLifecycleOwner) {
      if (it != null) {
        if (it) {
          requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.VISIBLE
          requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.GONE
        } else {
          requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE
          requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.VISIBLE
        }
      }
    }
  }

  /**
   * Hides the soft keyboard attached to this view's window, with no flags.
   */
  fun View.hideKeyboard() {
    val imm: InputMethodManager =
      context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
  }
}
