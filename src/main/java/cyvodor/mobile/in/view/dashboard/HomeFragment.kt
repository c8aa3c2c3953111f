/*
 * Shows the home screen as one vertical list of rows, built by a chain of observers that each add
 * a row and then request the next source. The chain runs from the home page to banner ads and the
 * promo row, then home providers, then the watch list, which finally hands the list to the
 * adapter. allContents is the list they share, and adsindex is the position where the latest
 * inserted row sits. Taps in the adapter lead to navigation, a promo claim or a play request. The
 * play result opens FullScreenPlayer, a provider's external intent, or YoutubePlayerActivity.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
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
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.livetv.YoutubePlayerActivity
import cyvodor.mobile.`in`.viewmodel.ActivePackViewModel
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel
import cyvodor.mobile.`in`.viewmodel.MoviesListViewModel
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel
import cyvodor.mobile.`in`.viewmodel.WatchListViewModel

class HomeFragment : Fragment(R.layout.fragment_home) {

    /**
     * Supplies the home page request plus the loading and error streams observed below; assigned
     * in onViewCreated before any use.
     */
    private  lateinit var viewModel:LiveTvViewModel
    private lateinit var brandHubViewModel: BrandHubViewModel
    private lateinit var preferencesHelper: SharedPreferencesHelper
    /**
     * Built when the fragment object is created, unlike preferencesHelper, which is assigned in
     * onViewCreated; only the play request in clickContent reads the phone from this one.
     */
    private val preHelper=SharedPreferencesHelper()
    private  lateinit var  profileviewModel:ProfileViewModel
    /**
     * Scoped to the activity, so homeposition, homecontents and homeData keep their values after
     * this fragment's view or the fragment itself is destroyed.
     */
    private   val utilsViewModel: UtilsViewModel by activityViewModels()
    private  lateinit var activepackViewModel:ActivePackViewModel
    /**
     * Gives the identifier and country code sent with the home page request, both on first load
     * and on pull-to-refresh.
     */
    private  val appDetails= CheckPackage()

    private  lateinit var OttviewModel:MoviesListViewModel
    private  lateinit var watchViewModel:WatchListViewModel
    private  lateinit var playViewModel: PlayableViewModel
    /**
     * This initial instance is replaced in onViewCreated by one built with requireContext(); that
     * replacement is attached to the RecyclerView and is the one clickMore reads the first visible
     * position from.
     */
    private var reLayoutManager=   LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

    /**
     * The four callbacks are given by position: more-row taps, content-item taps, ad taps
     * (receiving a phone number) and promo claim taps (receiving a promo string).
     */
    private val homeAdapter= OTTContentAdapter(
        { ob->
            clickMore(ob)
        },
        {
            clickContent(it)
        },
        {
            clickAds(it)
        },
        {
            claimBtn(it)
        }
    )
    /**
     * Rows in display order, shared by every observer in ObserveViewModel; it is cleared only when
     * a new home page arrives, and inserts go in at adsindex.
     */
    private val allContents = mutableListOf<Row>()

    /**
     * Position of the row most recently inserted by the chain; each insert first adds one, so the
     * inserted rows follow the first home row in the order they arrive.
     */
    private   var adsindex=0
    /**
     * Set with contentId when a type-98 item is tapped, and read later by the play observer to
     * fill the player intent, because the play response is handled apart from the tap.
     */
    private var typeIdArgs = ""
    private var contentId = ""
    /**
     * True only between a claim tap and the next profile emission, so the profile observer can
     * tell a claim answer from any other value.
     */
    private var claimPending = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every ViewModel here except utilsViewModel is scoped to this fragment, so the requests
        // below and their observers share one instance each.
        viewModel = ViewModelProvider(this ).get(LiveTvViewModel::class.java)
        brandHubViewModel = ViewModelProvider(this ).get(BrandHubViewModel::class.java)
        profileviewModel = ViewModelProvider(this ).get(ProfileViewModel::class.java)
         activepackViewModel = ViewModelProvider(this ).get(ActivePackViewModel::class.java)
        OttviewModel = ViewModelProvider(this ).get(MoviesListViewModel::class.java)
        watchViewModel = ViewModelProvider(this ).get(WatchListViewModel::class.java)
        playViewModel = ViewModelProvider(this ).get(PlayableViewModel::class.java)
        preferencesHelper= SharedPreferencesHelper()

        val refreshHome=requireView().findViewById<SwipeRefreshLayout>(R.id.movies_refresh)
        // A refresh resets adsindex and asks for the home page again. The indicator is cleared
        // straight away, not when the response arrives; the loading observer covers the wait.
        refreshHome.setOnRefreshListener {
            adsindex=0

                 viewModel.getHomeOttPage("65aa41d04372913cae432326",appDetails.checkIdentifier(requireContext()),appDetails.checkCountryCode(requireContext()))

            requireView().findViewById<SwipeRefreshLayout>(R.id.movies_refresh).isRefreshing=false
        }

        // Active packs are only requested for a user whose stored verified flag is true; a null or
        // false flag skips the request.
        if (preferencesHelper.getIsVerified()==true){

            activepackViewModel.getActivePacks()
        }
        // The adapter is attached before any data arrives; rows reach it only through
        // getMoviesList in the watch-list observer.
        val recyclerHome=requireView().findViewById<RecyclerView>(R.id.recycle_home)
        recyclerHome.adapter=homeAdapter
        reLayoutManager=LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        recyclerHome.layoutManager=reLayoutManager
        val error=requireView().findViewById<LottieAnimationView>(R.id.error_loading)
        error.setOnClickListener {


        }

        // Runs after the adapter and layout manager are set, because the observers it registers
        // write to both.
        setupView()
    }


    /**
     * Starts the loading animation, sends the home page request, then registers the observers;
     * LiveData hands its latest value to an observer when it is added, so a response that comes
     * before registration is still delivered.
     */
    fun setupView() {
        val loadingAnimation = requireView().findViewById<LottieAnimationView>(R.id.loading_animation)
        // Restricts playback to the 40%–80% progress slice of the animation.
        loadingAnimation.setMinAndMaxProgress(0.4f, 0.8f)
        loadingAnimation.playAnimation()

           callHomeContents()


        ObserveViewModel()
    }

    /**
     * Same request and arguments as the pull-to-refresh handler, but without resetting adsindex;
     * the home page observer resets it anyway.
     */
    fun callHomeContents()
    {
        viewModel.getHomeOttPage("65aa41d04372913cae432326",appDetails.checkIdentifier(requireContext()),appDetails.checkCountryCode(requireContext()))

    }

    private fun claimBtn(promo:String) {
           // The flag is set before the request so that the profile emission the request causes is
           // the one that shows the toast and restarts MainActivity.
           claimPending=true
           profileviewModel.claimPromo(promo)
    }

    /**
     * Opens the story screen for the phone number carried by a banner item; isAdmin is true when
     * that number equals the stored phone's string form.
     */
    private fun clickAds(phone:String) {
        val action = DashboardFragmentDirections.actionDashboardFragmentToStoryFragment()
        action.phoneNumber=phone
        action.isAdmin=phone==preferencesHelper.getPhone().toString()
        findNavController().navigate(action)
    }

    /**
     * Picks the route from the item's typeId: 4 opens details with a numeric typeId, 35 and 96
     * open the details page with typeId as text, 98 requests playback, and any other type opens
     * the language filter page. Any exception from navigation or argument access is printed and
     * the tap does nothing.
     */
    private fun clickContent(contentData:Item) {
        try {
            when(contentData.typeId) {
                4->{
                    val action = DashboardFragmentDirections.actionDashboardFragmentToDetailsFragment()
                    action.content = contentData.id
                    action.typeId = contentData.typeId

                    findNavController().navigate(action)
                }
                35,96->{
                    val action = DashboardFragmentDirections.actionDashboardFragmentToDetailsPageFragment()
                    action.content=contentData.id
                    action.typeId=contentData.typeId.toString()

                    findNavController().navigate(action)
                }
                98->{
                    // Both values are saved before the request because the play observer reads
                    // them when it builds the FullScreenPlayer intent.
                    contentId = contentData.id
                    typeIdArgs = contentData.typeId.toString()
                    val cp=CheckPackage()
                    val deviceId=cp.getDeviceID(requireContext())
                     // The request is sent with the stored phone, the content id, the fixed kind
                     // "tvshow", the typeId as text, this device's id and "0"; the answer arrives
                     // in playContent.
                     playViewModel.getPlay(preHelper.getPhone().toString(),contentId, "tvshow",contentData.typeId.toString(),deviceId,"0")

                }

                else->{
                    // For other types the item's pages.three becomes the filter query, and its
                    // misc page and name are passed through, marked as a search.
                    val action = DashboardFragmentDirections.actionDashboardFragmentToFilterByLanguageFragment()
                    action.moreQuery = contentData.pages.three
                    action.page = contentData.misc.page
                    action.name = contentData.misc.name
                    action.providerId = contentData.id
                    action.isSearch = true

                    findNavController().navigate(action)

                }
            }
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * The two checks are independent, so a row whose moreQuery and pageQuery are both non-empty
     * triggers both navigations one after the other.
     */
    private fun clickMore(data: Row) {
      if(data.misc.moreQuery.isNotEmpty()){
              // Saving the first visible position sets homeposition to a non-null value, which
              // also stops the loading observer from toggling visibility from then on.
              utilsViewModel.homeposition.value= reLayoutManager.findFirstVisibleItemPosition()
              val action = DashboardFragmentDirections.actionDashboardFragmentToMorePageFragment()
              action.moreQuery = data.misc.moreQuery
              action.title = data.text.title
              action.moreStyleId = data.misc.moreStyleId.toString()
              action.styleId=data.styleId.toString()
              action.division="Movies"

              findNavController().navigate(action)
          }

          // Provider rows go to the filter page with the fixed page "provider" and providerId "4";
          // only the title comes from the row.
          if(data.misc.pageQuery.isNotEmpty()){

              val action = DashboardFragmentDirections.actionDashboardFragmentToFilterByLanguageFragment()
              action.moreQuery = data.misc.pageQuery
              action.page = "provider"
              action.name = data.text.title
              action.providerId = "4"
              findNavController().navigate(action)
          }

     }

    override fun onDestroy() {
        super.onDestroy()
         // Clears the activity-scoped homeData flag, since the activity outlives this fragment.
         utilsViewModel.homeData.value=false

    }

    /**
     * Maps the provider id to one of the provider classes, which builds the launch intent from the
     * URL; some of them also need the context. Ids with no branch keep the blank Intent created
     * first. Any exception, from building or starting, is swallowed without a message.
     */
    private fun redirect(id: Provider, url:String, context: Context){
        try {

            var intent = Intent()
            when (id.id) {
                2 -> {

                    val data = Itunes()

                    intent = data.getIntent(url)

                }
                11 -> {
                    val data = Mubi()
                    intent = data.getIntent(url)
                }
                73 -> {
                    val data = Tubi()
                    intent = data.getIntent(url)
                }
                100 -> {
                    val data = GuideDoc()
                    intent = data.getIntent(url, context)
                }
                119 -> {
                    val data = Prime()
                    intent = data.getIntent(url)

                }
                121 -> {
                    val data = Voot()
                    intent = data.getIntent(url)
                }
                122 -> {
                    val data = Hotstar()
                    intent = data.getIntent(url)
                }
                175 -> {
                    val data = NetflixKids()
                    intent = data.getIntent(url)
                }
                190 -> {
                    val data = Curiosity()
                    intent = data.getIntent(url, context)
                }
                218 -> {
                    val data = ErosNow()
                    intent = data.getIntent(url)
                }
                220 -> {
                    val data = JioCinema()
                    intent = data.getIntent(url, context)
                }
                232 -> {
                    val data = zee5()
                    intent = data.getIntent(url)
                }
                237 -> {
                    val data = sonyliv()
                    intent = data.getIntent(url)
                }
                255 -> {
                    val data = Yupp()
                    intent = data.getIntent(url, context)
                }
                309 -> {
                    val data = Sunnxt()
                    intent = data.getIntent(url)
                }
                315 -> {
                    val data = Hoichoi()
                    intent = data.getIntent(url, context)
                }
                319 -> {
                    val data = Altbalaji()
                    intent = data.getIntent(url, context)
                }
                444 -> {
                    val data = Dekkoo()
                    intent = data.getIntent(url, context)
                }
                445 -> {
                    val data = Classix()
                    intent = data.getIntent(url, context)
                }
                471 -> {
                    val data = Filmrise()
                    intent = data.getIntent(url, context)
                }
                474 -> {
                    val data = Shemaroome()
                    intent = data.getIntent(url)
                }
                482 -> {
                    val data = ManoramaMax()
                    intent = data.getIntent(url)
                }
                502 -> {
                    val data = Tataplay()
                    intent = data.getIntent(url, context)
                }
                515 -> {
                    val data = Mxplayer()
                    intent = data.getIntent(url, context)
                }
                532 -> {
                    val data = Aha()
                    intent = data.getIntent(url)

                }
                534 -> {
                    val data = Argo()
                    intent = data.getIntent(url, context)
                }
                538 -> {
                    val data = Plex()
                    intent = data.getIntent(url, context)
                }
                545 -> {
                    val data = Spull()
                    intent = data.getIntent(url, context)
                }
                546 -> {
                    val data = Wow()
                    intent = data.getIntent(url, context)
                }
                551 -> {
                    val data = Magellan()
                    intent = data.getIntent(url, context)
                }
                554 -> {
                    val data = Broadway()
                    intent = data.getIntent(url, context)
                }
                559 -> {
                    val data = Filmzie()
                    intent = data.getIntent(url, context)
                }
                561 -> {
                    val data = Lionsgate()
                    intent = data.getIntent(url, context)
                }
                567 -> {
                    val data = TrueStory()
                    intent = data.getIntent(url, context)
                }
                614 -> {
                    val data = VIMovies()
                    intent = data.getIntent(url, context)
                }
                677 -> {
                    val data = Eventive()
                    intent = data.getIntent(url)
                }
                692 -> {
                    val data = Culpix()
                    intent = data.getIntent(url)
                }
                else -> {

                }
            }
            // Ids 476, 437, 31, 34, 36, 37, 192 and 136 are never started, whether or not a branch
            // built an intent for them.
            if (id.id != 476 && id.id != 437) {
                if (id.id == 31 || id.id == 34 || id.id == 36 || id.id == 37 || id.id == 192) {


                } else {
                    if (id.id != 136) {
                        context.startActivity(intent)
                    }
                }
            }


        }
        catch (e:Exception)
        {

        }
    }

    @SuppressLint("NotifyDataSetChanged", "FragmentBackPressedCallback")
    private fun ObserveViewModel() {
        // Registers every observer. The home page observer fires the banner request, the banner
        // observer fires the provider request, and the provider observer fires the watch-list
        // request, so rows are inserted in that order.
        viewModel.homeottPage.observe(viewLifecycleOwner)
        { home ->
            if (home != null) {
                    // A new page replaces everything, including rows inserted earlier in the
                    // chain, and adsindex starts again from 0.
                    adsindex=0
                    allContents.clear()
                    allContents.addAll(home.page.body.rows)
                    // Starts the chain; banner, promo, provider and watch-list rows are all
                    // inserted after this clear, so they never survive a new page.
                    brandHubViewModel.getBannerAds()
            }
        }
        // Puts the first row of the provider page right after the rows inserted so far, then asks
        // for the watch list, the last link of the chain.
        OttviewModel.homeproviders.observe(viewLifecycleOwner)
        {
                adsindex+=1
                allContents.add(adsindex,it.page.body.rows[0])
                watchViewModel.getWatchList()

        }
        // Final link: inserts the watch-list row when allowed, then gives the complete list to the
        // adapter and publishes it.
        watchViewModel.getOTT.observe(viewLifecycleOwner)
        {
          try {

              // The row is only inserted when homecontents already holds a value, and homecontents
              // is set just below, so the insert depends on an earlier emission having set it.
              if(utilsViewModel.homecontents.value!=null){
                  adsindex+=1
                // adsindex advances even when the row is empty and skipped, so any later insert
                // goes one place further on.
                if(it.data.body.rows[0].items.isNotEmpty())
                  allContents.add(adsindex,it.data.body.rows[0])
              }
              // The adapter and homecontents get the same allContents reference; later changes to
              // allContents are made to that same list.
              homeAdapter.getMoviesList(allContents)
              utilsViewModel.homecontents.value=allContents

          }
          catch (e:Exception)
          {
              e.printStackTrace()
          }
        }
        // The profile emission that answers a claimPromo request from this fragment shows its
        // message and restarts MainActivity.
        profileviewModel.profile.observe(viewLifecycleOwner) {
            // A profile value that arrives without a pending claim, such as one delivered when the
            // observer is added, is ignored.
            if (!claimPending) return@observe
            claimPending=false
            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
            startActivity(Intent(requireContext(),MainActivity::class.java))
        }
        // Turns banner ads into an "ads" row inserted at the next position, then adds a promo row
        // if the stored promo flag is set, then requests home providers. An exception before the
        // last step is printed, and the provider request, along with the rest of the chain, is not
        // sent.
        brandHubViewModel.bannerads.observe(viewLifecycleOwner)
        {
            try {
                if (it.data.items.size > 0) {
                    val itemList = ArrayList<Item>()

                    // Each banner becomes an Item that carries only its thumbnail and misc phone
                    // number, with a last argument of 201; clickAds later gets that phone number.
                    for (index in 0 until it.data.items.size) {
                        itemList.add(
                            Item(
                                Artist(arrayListOf(), arrayListOf()),
                                "",
                                Media(
                                    "",
                                    it.data.items.get(index).media.thumbnail,
                                    "",
                                    "",
                                    "",
                                    ""
                                ),
                                Misc(
                                    "", "", 0, 0, "", "",
                                    it.data.items.get(index).misc.phoneNumber,
                                    "", "",
                                    Play(
                                        "",
                                        0, arrayListOf()
                                    ),
                                    ""
                                ),
                                "", arrayListOf(),
                                arrayListOf(), Text("", "", "", ""),
                                Pages("", "", "", ""), arrayListOf(), 201
                            )
                        )
                    }
                    // Example: with home rows A,B,C and adsindex 0, the ads row goes to index 1
                    // (A,ads,B,C). The promo row then goes to 2, the provider row to 3, and the
                    // watch-list row to 4.
                    adsindex += 1
                    allContents.add(
                        adsindex, Row(
                            "ads",
                            itemList, Misc(
                                "", "", 0, 0, "", "", "", "", "", Play(
                                    "",
                                    0, arrayListOf()
                                ), ""
                            ),
                            201, 201, Text("", "", "", "")
                        )
                    )
                }
                // The promo row holds a single empty Item with last argument 0; its row numbers
                // are 202 where the ads row uses 201.
                if (preferencesHelper.getIsPromo()==true) {
                    adsindex += 1
                    allContents.add(
                        adsindex,
                        Row(
                            "promo",
                            mutableListOf(
                                Item(
                                    Artist(arrayListOf(), arrayListOf()),
                                    "",
                                    Media(
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        ""
                                    ),
                                    Misc(
                                        "", "", 0, 0, "", "", "",
                                        "", "",
                                        Play(
                                            "", 0, arrayListOf()
                                        ),
                                        ""
                                    ),
                                    "", arrayListOf(),
                                    arrayListOf(), Text("", "", "", ""),
                                    Pages("", "", "", ""), arrayListOf(), 0
                                )
                            ), Misc(
                                "", "", 0, 0, "", "", "", "", "",
                                Play(
                                    "", 0, arrayListOf()
                                ), ""
                            ), 202, 202, Text("", "", "", "")
                        )
                    )
                }

                // The provider request runs whether or not banners or promo were added, as long as
                // nothing above threw.
                val cp=CheckPackage()
                val s=cp.checkIdentifier(requireContext())
                OttviewModel.getHomeProvider(s,cp.checkCountryCode(requireContext()))
            }
            catch (e:Exception)
            {
                e.printStackTrace()
            }
        }
        viewModel.error.observe(viewLifecycleOwner)
        { isError ->
            isError?.let {

            }
        }
        // playType chooses the result: 1 plays inside the app, 2 hands the provider URL to
        // redirect, and 3 pulls a video id for YoutubePlayerActivity. Other values and a null
        // result do nothing.
        playViewModel.playContent.observe(viewLifecycleOwner)
        { play ->
           if (play!=null) {

               when(play.message.playType) {

                   1->{
                       // The player starts only when the playable URL is non-empty, playStatus is
                       // true and the validation message is null or empty; returning stops the
                       // dialog and toast below from showing.
                       if (play.url.playable?.isNotEmpty() == true && play.message.playStatus) {
                           if (play.message.validationMessage.isNullOrEmpty()) {

                               val intent = Intent(requireContext(), FullScreenPlayer::class.java)
                               intent.putExtra("url", play.url.playable)
                               intent.putExtra("isMovie", true)
                               intent.putExtra("licenceURL", play.url.licenceUrl)
                               intent.putExtra("ottid", play.provider.id)
                               // contentId and typeIdArgs come from the last type-98 tap, not from
                               // the play response.
                               intent.putExtra("contentId", contentId)
                               intent.putExtra("typeId",typeIdArgs)

                               intent.putExtra("logo", play.provider.logo)
                               intent.putExtra("startsAt", play.ugc.startAt)

                               // The "token" extra is set in both branches, holding the URL token
                               // or an empty string when that token is null.
                               if (play.url.token != null) {
                                   if (intent.putExtra("token", play.url.token) == null) {
                                       intent.putExtra("token", "")
                                   }
                               } else {
                                   intent.putExtra("token", "")
                               }
                               if (play.url.subtitle != null) {
                                   // Subtitles are sent as one string joined with joinToString's
                                   // default ", " separator, and only when the list is non-null.
                                   intent.putExtra("subtitles", play.url.subtitle.joinToString())
                               }
                               intent.putExtra("licenceURL", play.url.licenceUrl)


                               startActivity(intent)
                               return@observe
                           }

                       }
                       // Reached when the player did not start; a non-empty validation message is
                       // shown in a dialog that can only be closed by its button.
                       if(play.message.validationMessage?.isNotEmpty() == true)
                       {
                           MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Material3)
                               .setCancelable(false)
                               .setMessage(play.message.validationMessage)
                               .setPositiveButton("close") { dialog, _ ->
                                   dialog.dismiss()
                               }
                               .show()

                       }

                       // When there is also no playable URL, the same message is shown again as a
                       // long toast on top of the dialog.
                       if(play.url.playable.isNullOrEmpty() && play.message.validationMessage?.isNotEmpty() == true) {

                           Toast.makeText(requireContext(),play.message.validationMessage,Toast.LENGTH_LONG).show()
                       }
                   }

                   2->{

                       // The provider's own URL is passed in, and the provider id chooses which
                       // intent builder redirect uses.
                       redirect(play.provider, play.provider.url, requireContext())
                   }

                   3->{
                       // Keeps the text after the first '=' of the provider URL, up to any '&';
                       // "a?v=xyz" gives "xyz". A URL without '=' gives the text after its last
                       // '/', so "youtu.be/xyz" gives "xyz".
                       val url=play.provider.url.substringAfter("=", play.provider.url.substringAfterLast("/")).substringBefore("&")
                       // The extracted id is sent in a Bundle under "url", even though it is only
                       // the part kept from the provider URL.
                       val intent= Intent(requireContext(), YoutubePlayerActivity::class.java)
                       val bundle= Bundle()
                       bundle.putString("url",url)
                       intent.putExtras(bundle)
                       startActivity(intent)
                   }
               }

           }
        }

        // Switches between the loading animation and the main layout only while homeposition is
        // null; after clickMore has stored a position, loading changes leave both views as they
        // are.
        viewModel.loading.observe(viewLifecycleOwner)
        {
            it?.let {
                // Because this observer is scoped to viewLifecycleOwner, requireView() is only
                // reached while the view exists.
                if (utilsViewModel.homeposition.value==null)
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
        }
    }
}
