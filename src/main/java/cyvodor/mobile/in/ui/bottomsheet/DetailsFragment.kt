/*
 * Shows a content item's details in a bottom sheet and starts playback or hands off to a streaming
 * app. On view creation it reads the navigation arguments, asks DetailBottomViewModel for the
 * details, and fills the header and a horizontal provider list when they arrive. Tapping play or a
 * provider asks PlayableViewModel for playback data. The playContent observer then uses the play
 * type to open FullScreenPlayer, launch an external app through packott, or open
 * YoutubePlayerActivity. The arguments must be read before the adapter and view models are used,
 * because both depend on them.
 */
package cyvodor.mobile.`in`.ui.bottomsheet

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.providerAdapter
import cyvodor.mobile.`in`.model.DetailedModel.Provider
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
import cyvodor.mobile.`in`.viewmodel.DetailBottomViewModel
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel
import cyvodor.mobile.`in`.viewmodel.PollViewModel

class DetailsFragment : BottomSheetDialogFragment() {
    /**
     * Set from the navigation arguments in onViewCreated; every later request and navigation
     * reuses this and the two ids below.
     */
    private lateinit var contentArgs: String
    /**
     * Holds the type id as text, so the play button and playVideos compare it with string literals
     * such as "4".
     */
    private lateinit var typeIdArgs: String
    private lateinit var pageIdArgs: String
    private var isMovie = false
    /**
     * Holds the id of the provider last tapped in the list, stored as text.
     */
    private var providerDetails: String? = null
    private lateinit var viewModel: DetailBottomViewModel
    private lateinit var playViewModel: PlayableViewModel
    private lateinit var ottTrackViewModel: PollViewModel

    private lateinit var provider_adapter: providerAdapter
    private var isLogin = false
    /**
     * The url last passed to packott; it is opened in a custom tab when the provider id has no
     * mapped app.
     */
    private var weburl = ""
    /**
     * One builder is kept for the fragment's lifetime; packott sets its toolbar colour again on
     * each call before building.
     */
    private var customIntent = CustomTabsIntent.Builder()
    /**
     * Supplies the identifier, country code and device id sent with the details, play and tracking
     * requests.
     */
    private val appDetails = CheckPackage()
    private val preference = SharedPreferencesHelper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here (false); the fragment attaches it itself.
        return inflater.inflate(R.layout.details_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The providers are scoped to this fragment, so these three view models are not shared
        // with other screens.
        viewModel = ViewModelProvider(this)[DetailBottomViewModel::class.java]
        playViewModel = ViewModelProvider(this)[PlayableViewModel::class.java]
        ottTrackViewModel = ViewModelProvider(this)[PollViewModel::class.java]
        arguments?.let {
            // Each field is read through the generated args class; the four values must be set
            // before anything below uses them.
            contentArgs = DetailsFragmentArgs.fromBundle(it).content
            typeIdArgs = "${DetailsFragmentArgs.fromBundle(it).typeId}"
            isMovie = DetailsFragmentArgs.fromBundle(it).isMovie
            pageIdArgs = DetailsFragmentArgs.fromBundle(it).pageId
        }

        // isMovie is fixed when the adapter is built, so this must come after the arguments are
        // read; a provider tap goes to playVideos.
        provider_adapter = providerAdapter({ id ->
            playVideos(id)
        }, isMovie)
        val ref = appDetails.checkIdentifier(requireContext())
        val country = appDetails.checkCountryCode(requireContext())
        // The result is not returned here: it arrives later through viewModel.details, which
        // observeViewModel handles.
        viewModel.getDetails(contentArgs, typeIdArgs, ref, country, pageIdArgs)

        // A null value counts as logged out. The flag is read once here, so the buttons do not
        // follow later login changes.
        isLogin = viewModel.isLogin == true

        val providerRecycle = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.provider_recycle)
        providerRecycle.adapter = provider_adapter
        // Providers scroll horizontally, left to right.
        providerRecycle.layoutManager = LinearLayoutManager(providerRecycle.context, RecyclerView.HORIZONTAL, false)

        // Tapping the card and tapping next_btn both open the full details page with the same
        // arguments.
        requireView().findViewById<CardView>(R.id.details_card).setOnClickListener {
            navigateToPage()
        }
        requireView().findViewById<MaterialButton>(R.id.play_content).setOnClickListener {
            val deviceId = CheckPackage().getDeviceID(requireContext())
            val phoneNo = "${preference.getPhone()}"
            // The type id picks the content label sent to the server: "4" gives "movie", "35"
            // gives "sport", "96" and "98" give "tvshow", and any other id gives an empty label.
            // The answer arrives through playContent.
            when (typeIdArgs) {
                "4" -> {
                    playViewModel.getPlay(phoneNo, contentArgs, "movie", typeIdArgs, deviceId, pageIdArgs)
                }

                "35" -> {
                    playViewModel.getPlay(phoneNo, contentArgs, "sport", typeIdArgs, deviceId, pageIdArgs)
                }

                "96" -> {
                    playViewModel.getPlay(phoneNo, contentArgs, "tvshow", typeIdArgs, deviceId, pageIdArgs)
                }

                "98" -> {
                    playViewModel.getPlay(phoneNo, contentArgs, "tvshow", typeIdArgs, deviceId, pageIdArgs)
                }

                else -> {
                    playViewModel.getPlay(phoneNo, contentArgs, "", typeIdArgs, deviceId, pageIdArgs)
                }
            }
        }

        // Logged-in users see the play button, and everyone else sees the login button; login_txt
        // is hidden either way.
        if (isLogin) {
            requireView().findViewById<TextView>(R.id.login_txt).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.play_content).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.login_btn).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.login_txt).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.play_content).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.login_btn).visibility = View.VISIBLE
        }
        requireView().findViewById<ImageButton>(R.id.bottom_close_btn).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.login_btn).setOnClickListener {
            // Any exception from navigate, such as the current destination lacking this action, is
            // printed and the tap does nothing.
            try {
                findNavController().navigate(DetailsFragmentDirections.actionDetailsFragmentToLoginFragment())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        requireView().findViewById<ImageButton>(R.id.next_btn).setOnClickListener {
            navigateToPage()
        }
        // Observers are registered last because their callbacks use provider_adapter and views set
        // up above.
        observeViewModel()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Closes this sheet, then opens the full details page with the same content, type, movie flag
     * and page id.
     */
    private fun navigateToPage() {
        dismiss()
        val action =
            DetailsFragmentDirections.actionDetailsFragmentToDetailsPageFragment()
        action.content = contentArgs
        action.typeId = typeIdArgs
        action.isMovie = isMovie
        action.pageId = pageIdArgs
        findNavController().navigate(action)
    }

    /**
     * Provider ids 192 and 136 skip the server and play the provider url in YoutubePlayerActivity.
     * Other providers fetch a playable url only for movies or type "4"; anything else opens the
     * details page instead.
     */
    private fun playVideos(id: Provider) {
        providerDetails = "${id.id}"

        if (id.id != 192 && id.id != 136) {
            if (isMovie || typeIdArgs == "4") {
                val deviceId = CheckPackage().getDeviceID(requireContext())
                val phoneNo = "${preference.getPhone()}"
                // "Movie" is sent only when the type id is "4". For example, isMovie true with
                // type "96" sends "TV Shows".
                val type = if (typeIdArgs == "4") "Movie" else "TV Shows"
                playViewModel.getPlayableURL(phoneNo, id.id, contentArgs, type, deviceId)
                // A tracking record is sent with the same device and content ids every time a
                // playable url is requested.
                ottTrackViewModel.addOTTtrack("${id.id}", deviceId, contentArgs, typeIdArgs)
            }else {
                navigateToPage()
            }

        } else {
            val newIntent = Intent(requireContext(), YoutubePlayerActivity::class.java)
            newIntent.putExtra("url", id.url)
            requireContext().startActivity(newIntent)
        }
    }

    /**
     * Maps a provider id to a helper that builds an Intent for that service's app. Eight ids
     * launch nothing, and unmapped ids open the url in a custom tab. If building or starting
     * fails, the provider's Play Store page is opened.
     */
    private fun packott(id: cyvodor.mobile.`in`.model.play.Provider, url: String, context: Context) {
        customIntent.setToolbarColor(
            ContextCompat.getColor(context, R.color.purple_200)
        )
        weburl = url
        try {
            // Starts as an empty Intent; each mapped branch replaces it with the helper's Intent.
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

                // No app intent is launched for these providers
                31, 34, 36, 37, 136, 192, 437, 476 -> {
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
                    val store = Voot()
                    intent = store.getIntent(url)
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
                    // Unmapped providers end here; the return skips the startActivity step below.
                    // An exception thrown inside openCustomTab still reaches this method's catch.
                    openCustomTab(
                        context,
                        customIntent.build(),
                        Uri.parse(weburl)
                    )
                    return
                }
            }

            // These are the same eight ids as the empty branch above. The two lists must stay in
            // step, or an empty Intent would be started.
            if (id.id != 476 && id.id != 437 && id.id != 31 && id.id != 34 && id.id != 36 && id.id != 37 && id.id != 192 && id.id != 136) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            try {
                // The fragment's own startActivity is used here, not the context passed in.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "market://details?id=" + id.packageName.androidTV
                        )
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // With no store app to handle the market link, the error is only printed.
                e.printStackTrace()
            }
        }
    }

    /**
     * Pins the custom tab to Chrome. An empty url shows a toast instead of opening, and a null uri
     * does nothing.
     */
    private fun openCustomTab(
        context: Context,
        customTabsIntent: CustomTabsIntent,
        uri: Uri?
    ) {
        val packageName = "com.android.chrome"
        customTabsIntent.intent.setPackage(packageName)
        uri?.let {
            if (uri.toString() == "")
                Toast.makeText(
                    context, "No url is found to open",
                    Toast.LENGTH_LONG
                ).show()
            else
                customTabsIntent.launchUrl(context, uri)
        }
    }

    /**
     * Registers the three observers with viewLifecycleOwner, so updates stop when the sheet's view
     * is destroyed.
     */
    fun observeViewModel() {
        playViewModel.playContent.observe(viewLifecycleOwner) {
            it?.let { play ->
                when (play.message.playType) {
                    1 -> {
                        // With no playable url there is nothing to play, so a non-empty validation
                        // message is shown as both a dialog and a toast. Without a message,
                        // nothing appears.
                        if (play.url.playable.isNullOrEmpty()){
                            if (!play.message.validationMessage.isNullOrEmpty()){
                                MaterialAlertDialogBuilder(
                                    requireContext(), R.style.MaterialAlertDialog_Material3
                                )
                                    .setCancelable(false)
                                    .setMessage(play.message.validationMessage)
                                    .setPositiveButton("close") { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .show()
                                Toast.makeText(requireContext(), play.message.validationMessage, Toast.LENGTH_LONG).show()
                            }
                        }else{
                            // Playback starts only when playStatus is true and there is no
                            // validation message. Otherwise any message is shown in a
                            // non-cancelable dialog.
                            if (play.message.playStatus) {
                                if (play.message.validationMessage.isNullOrEmpty()) {
                                    val newIntent =
                                        Intent(requireContext(), FullScreenPlayer::class.java)
                                    newIntent.putExtra("url", play.url.playable)
                                    newIntent.putExtra("isMovie", true)
                                    newIntent.putExtra("licenceURL", play.url.licenceUrl)
                                    newIntent.putExtra("ottId", "${play.provider.id}")
                                    newIntent.putExtra("contentId", contentArgs)
                                    newIntent.putExtra("typeId", typeIdArgs)
                                    newIntent.putExtra("logo", play.provider.logo)
                                    newIntent.putExtra("startsAt", play.ugc.startAt)
                                    // A null token is sent as an empty string, so the player
                                    // always receives a string extra.
                                    newIntent.putExtra("token", play.url.token ?: "")
                                    // Subtitles are joined with the default ", " separator; if the
                                    // list is null, the extra is left out.
                                    play.url.subtitle?.let { subtitles ->
                                        newIntent.putExtra("subtitles", subtitles.joinToString())
                                    }
                                    newIntent.putExtra("licenceURL", play.url.licenceUrl)
                                    startActivity(newIntent)
                                }else {
                                    if (!play.message.validationMessage.isNullOrEmpty()) {
                                        MaterialAlertDialogBuilder(
                                            requireContext(), R.style.MaterialAlertDialog_Material3
                                        )
                                            .setCancelable(false)
                                            .setMessage(play.message.validationMessage)
                                            .setPositiveButton("close") { dialog, _ ->
                                                dialog.dismiss()
                                            }
                                            .show()
                                    }
                                }
                            }else{
                                if (!play.message.validationMessage.isNullOrEmpty()) {
                                    MaterialAlertDialogBuilder(
                                        requireContext(), R.style.MaterialAlertDialog_Material3
                                    )
                                        .setCancelable(false)
                                        .setMessage(play.message.validationMessage)
                                        .setPositiveButton("close") { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .show()
                                }
                            }
                        }
                    }

                    2 -> {
                        // The provider's own url is used here, not play.url.playable.
                        packott(play.provider, play.provider.url, requireContext())
                    }

                    3 -> {
                        // Only the text after the first '=' and before any '&' is passed on. For
                        // example, "a?v=xyz" and "a?v=xyz&t=5" give "xyz". A url without '=' gives
                        // the text after its last '/'.
                        val url = play.provider.url.substringAfter("=", play.provider.url.substringAfterLast("/")).substringBefore("&")

                        // Only the extracted id is passed, in a bundle under "url".
                        val newIntent = Intent(requireContext(), YoutubePlayerActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("url", url)
                        newIntent.putExtras(bundle)
                        startActivity(newIntent)
                    }
                }
            }
        }
        // This toggles play_content on every loading change. Once loading emits false, the button
        // is shown again only for a logged-in user.
        playViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility =
                    View.VISIBLE
                requireView().findViewById<MaterialButton>(R.id.play_content).visibility =
                    View.GONE
            } else {
                requireView().findViewById<LinearProgressIndicator>(R.id.progress).visibility =
                    View.GONE
                requireView().findViewById<MaterialButton>(R.id.play_content).visibility =
                    if (isLogin) View.VISIBLE else View.GONE
            }
        }

        viewModel.details.observe(viewLifecycleOwner) {
            it?.let { data ->
                val img = requireView().findViewById<ImageView>(R.id.details_img)
                // Shows the placeholder until the thumbnail loads.
                Glide.with(img).load(data.page.media.thumbnail)
                    .placeholder(R.drawable.place_holder)
                    .fitCenter().into(img)

                if (data.page.provider.size>0){
                    requireView().findViewById<TextView>(R.id.provider_txt).visibility =
                        View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.provider_txt).visibility =
                        View.GONE
                }

                // The adapter receives both the provider list and the page id each time details
                // arrive.
                provider_adapter.getProviderList(data.page.provider, data.page.id)

                // Title, first subtitle and overview come straight from the page text, without
                // formatting.
                requireView().findViewById<TextView>(R.id.details_title).text =
                    data.page.text.title
                requireView().findViewById<TextView>(R.id.details_sub).text =
                    data.page.text.subtitle1

                requireView().findViewById<TextView>(R.id.details_overview).text =
                    data.page.text.overview
            }
        }
    }
}
