/*
 * Shows a show's seasons as a dropdown and the chosen season's episodes as a list, and plays the
 * episode the user taps. A tapped episode goes to playWebSeries, which stores it in fields and
 * asks PlayableViewModel for play data. The reply arrives through the playContent observer in
 * observeViewModel. Its playType then picks one of three paths: the in-app FullScreenPlayer, an
 * outside app chosen by provider id in packott, or YoutubePlayerActivity. packott falls back to a
 * Chrome custom tab when no launcher fits or the launch throws. The view model's loading flag
 * toggles an animation that lives in the parent DetailsPageFragment's view.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.ListEpisodeAdapter
import cyvodor.mobile.`in`.model.DetailedModel.Episode
import cyvodor.mobile.`in`.model.DetailedModel.SeasonItem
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
import cyvodor.mobile.`in`.view.details.DetailsPageFragment
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.livetv.YoutubePlayerActivity
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel

/**
 * Shows the seasons in list_epi with a season picker and an episode list. frag is the details page
 * that hosts the loading animation. The seasons go in the arguments, so a fragment that the system
 * recreates shows them again.
 */
class EpisodesFragment() : Fragment(R.layout.fragment_episodes) {
    constructor(list_epi: List<SeasonItem>) : this() {
        // The seasons are stored as a JSON string in the arguments bundle and parsed back by
        // list_epi.
        arguments = bundleOf("seasons" to Gson().toJson(list_epi))
    }
    /**
     * Parsed once, on first access. requireArguments throws if the no-argument constructor was
     * used and no arguments were set.
     */
    private val list_epi: List<SeasonItem> by lazy {
        Gson().fromJson(requireArguments().getString("seasons"), object : TypeToken<List<SeasonItem>>() {}.type)
    }
    /**
     * A getter, so it looks up the parent on every access. It throws if there is no parent
     * fragment or if the parent is not a DetailsPageFragment.
     */
    private val frag get() = requireParentFragment() as DetailsPageFragment
    private lateinit var playViewModel: PlayableViewModel
    private lateinit var episodeAdapter : ListEpisodeAdapter
    /**
     * Index of the selected season. It is a field of the fragment, not of the view, so a view
     * rebuilt on the same instance reopens the last chosen season.
     */
    private var pos =0
    /**
     * Set by playWebSeries before the play request is sent; the player branch reads it afterwards.
     */
    private lateinit var contentDetails : Episode
    private var providerDetails = ""
    private var contentArgs = ""
    /**
     * Never reassigned in this class, so the player always receives this typeId.
     */
    private var typeIdArgs = "98"
    private val preHelper = SharedPreferencesHelper()
    private var weburl=""
    /**
     * One builder is shared by every packott call; the toolbar color is set on it again each time.
     */
    private val customIntent = CustomTabsIntent.Builder()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData live as long as this
        // fragment, not the parent.
        playViewModel = ViewModelProvider(this).get(PlayableViewModel::class.java)
        // The adapter starts empty, and a tap on any row is routed to playWebSeries.
        episodeAdapter = ListEpisodeAdapter(ArrayList()){playWebSeries(it)}
        // Names are added in list_epi order, so a dropdown position is also an index into
        // list_epi, which the item-click listener relies on.
        val list = mutableListOf<String?>()
        for (i in list_epi){
            list.add(i.name)
        }
        val listadapter = ArrayAdapter(requireContext(), R.layout.season_list,list)
        (requireView().findViewById<TextInputLayout>(R.id.season_txt).editText as? AutoCompleteTextView)?.setAdapter(
            listadapter
        )
        // list_epi must hold at least one season. The season at pos fills the list, matching the
        // text set on the next line.
        episodeAdapter.getEpisodeList(list_epi[pos].episode)
        // Passing false stops the AutoCompleteTextView from filtering its dropdown by the text
        // just set, so every season stays listed.
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_txt).setText(list_epi[pos].name,false)
        // With one season the picker is hidden and only that season's episodes show.
        requireView().findViewById<TextInputLayout>(R.id.season_txt)
            .visibility = if (list_epi.size > 1) View.VISIBLE else View.GONE

        // The clicked position indexes list_epi directly, and pos is saved so a rebuilt view
        // starts on this season.
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_txt).setOnItemClickListener { _, _, position, _ ->
            episodeAdapter.getEpisodeList(list_epi[position].episode)
            pos=position
        }
        requireView().findViewById<RecyclerView>(R.id.season_recycle).apply {
            this.adapter=episodeAdapter
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }
        // Called after the adapter is attached. Observing with viewLifecycleOwner removes both
        // observers when the view is destroyed.
        observeViewModel()
    }

    private fun observeViewModel() {
        playViewModel.playContent.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                try {
                    // Types 1, 2 and 3 are handled; any other playType does nothing.
                    when (it.message.playType) {
                        1 -> {
                            // The player opens only when the playable URL is non-empty, playStatus
                            // is true and validationMessage is empty. In every other case a dialog
                            // appears, but only if there is a validation message.
                            if (it.url.playable.isNullOrEmpty() || !it.message.playStatus || !it.message.validationMessage.isNullOrEmpty()) {
                                if (!it.message.validationMessage.isNullOrEmpty()) {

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

                            } else {
                                val intent = Intent(requireContext(), FullScreenPlayer::class.java)
                                intent.putExtra("url", it.url.playable)
                                intent.putExtra("isMovie", true)
                                intent.putExtra("licenceURL", it.url.licenceUrl)
                                // The provider id is passed as a String; episode fields come from
                                // contentDetails.
                                intent.putExtra("ottId", it.provider.id.toString())
                                intent.putExtra("contentId", contentArgs)
                                intent.putExtra("typeId", typeIdArgs)
                                intent.putExtra("logo", it.provider.logo)
                                intent.putExtra("startsAt", it.ugc.startAt)
                                intent.putExtra("seasonId", contentDetails.seasonId ?: "")
                                intent.putExtra("episodeId", contentDetails.id ?: "")
                                intent.putExtra("episodeNumber", contentDetails.sequence)
                                intent.putExtra("token", it.url.token ?: "")
                                // joinToString uses its default ", " separator. The extra is
                                // omitted when there are no subtitles.
                                it.url.subtitle?.let { it1 -> intent.putExtra("subtitles", it1.joinToString()) }
                                intent.putExtra("licenceURL", it.url.licenceUrl)
                                startActivity(intent)
                            }
                            // This check is separate from the one above. With an empty playable
                            // URL and a validation message, the user sees both the dialog and this
                            // toast.
                            if (it.url.playable.isNullOrEmpty() && !it.message.validationMessage.isNullOrEmpty()) {
                                Toast.makeText(
                                    requireContext(),
                                    it.message.validationMessage,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        2 -> {
                            // The provider chooses the outside app, and its url is what that app,
                            // or the fallback tab, opens.
                            packott(it.provider, it.provider.url, requireContext())
                        }

                        3 -> {
                            val playlist: String = it.provider.url
                            // For a URL whose query is v=abc&t=5, substringAfter gives abc&t=5 and
                            // substringBefore gives abc. For a URL with no "=" that ends in /abc,
                            // the fallback substringAfterLast gives abc.
                            val url = playlist.substringAfter("=", playlist.substringAfterLast("/")).substringBefore("&")
                            val intent = Intent(requireContext(), YoutubePlayerActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("url", url)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in handling the reply is printed and dropped, so the screen
                    // stays as it was.
                    e.printStackTrace()
                }
            }
        }
        // Writes into the parent's view, so it needs the parent's view to exist when loading
        // changes.
        playViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                frag.requireView().findViewById<LottieAnimationView>(R.id.play_animation).visibility =
                    View.VISIBLE
            } else {
                frag.requireView().findViewById<LottieAnimationView>(R.id.play_animation).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Maps the provider id to a launcher class that builds an Intent for url; some launchers also
     * need the context. The ids grouped further down get an empty Intent. Unknown ids open url in
     * a custom tab and return at once.
     */
    private fun packott(id: Provider, url: String, context: Context) {
        customIntent.setToolbarColor(ContextCompat.getColor(context, R.color.purple_200))
        // Stored before the try so that the catch block can still open the same URL.
        weburl=url
        try {
            val intent: Intent = when (id.id){
                11 -> {
                    Mubi().getIntent(url)
                }
                73 -> {
                    Tubi().getIntent(url)
                }
                119 -> {
                    Prime().getIntent(url)
                }
                220 -> {
                    JioCinema().getIntent(url,context)
                }
                100 ->{
                    GuideDoc().getIntent(url,context)
                }
                175 ->{
                    NetflixKids().getIntent(url)
                }
                237 -> {
                    sonyliv().getIntent(url)
                }
                255 -> {
                    Yupp().getIntent(url, context)
                }
                309 -> {
                    Sunnxt().getIntent(url)
                }
                190->{
                    Curiosity().getIntent(url, context)
                }
                515 -> {
                    Mxplayer().getIntent(url, context)
                }
                546 -> {
                    Wow().getIntent(url, context)
                }
                121 -> {
                    Voot().getIntent(url)
                }
                2 -> {
                    Itunes().getIntent(url)
                }
                122 -> {
                    Hotstar().getIntent(url)
                }
                232 -> {
                    zee5().getIntent(url)
                }
                445 -> {
                    Classix().getIntent(url, context)
                }
                218 -> {
                    ErosNow().getIntent(url)
                }
                315 -> {
                    Hoichoi().getIntent(url, context)
                }
                444 -> {
                    Dekkoo().getIntent(url, context)
                }
                534 -> {
                    Argo().getIntent(url, context)
                }
                538 -> {
                    Plex().getIntent(url, context)
                }
                471 -> {
                    Filmrise().getIntent(url, context)
                }
                474 -> {
                    Shemaroome().getIntent(url)
                }
                532 -> {
                    Aha().getIntent(url)
                }
                545 -> {
                    Spull().getIntent(url, context)
                }
                551 -> {
                    Magellan().getIntent(url, context)
                }
                614 -> {
                    VIMovies().getIntent(url, context)
                }
                554 -> {
                    Broadway().getIntent(url, context)
                }
                559 -> {
                    Filmzie().getIntent(url, context)
                }
                482 -> {
                    ManoramaMax().getIntent(url)
                }
                561 -> {
                    Lionsgate().getIntent(url, context)
                }
                192, 136, 476, 34, 437, 37,36,31 -> {
                    Intent()
                }
                677 -> {
                    Eventive().getIntent(url)
                }
                692 -> {
                    Culpix().getIntent(url)
                }
                319 -> {
                    Altbalaji().getIntent(url,context)
                }
                567 -> {
                    TrueStory().getIntent(url, context)
                }
                502 -> {
                    Tataplay().getIntent(url, context)
                }
                else -> {
                    // The early return skips the startActivity below, because no app intent was
                    // built.
                    val customTabsIntent = customIntent.build()
                    openCustomTab(context, customTabsIntent, Uri.parse(weburl))
                    return
                }


            }
            // These providers get no intent to launch
            if (id.id != 476 && id.id != 437 && id.id != 31 && id.id != 34
                && id.id != 36 && id.id != 37 && id.id != 192  && id.id !=136) {
                // Throws if no activity can handle the intent; the catch below then opens the URL
                // in a tab instead.
                context.startActivity(intent)
        }
            }
            catch (e:Exception){
                // Also catches failures thrown while a launcher class builds its intent, not only
                // failures of startActivity.
                val customTabsIntent = customIntent.build()
                openCustomTab(context, customTabsIntent, Uri.parse(weburl))
        }
        }

    /**
     * Pins the tab to the Chrome package. A null uri does nothing, and an empty one shows a toast
     * instead of opening a tab.
     */
    private fun openCustomTab(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri?) {
        val packageName = "com.android.chrome"

        customTabsIntent.intent.setPackage(packageName)
        if (uri != null) {
            if(uri.toString()==""){
                Toast.makeText(context, "No url is found to open", Toast.LENGTH_LONG).show()
            }else{
                customTabsIntent.launchUrl(context, uri)
            }

        }

    }

    /**
     * Runs when an episode row is tapped. It records the episode so the playContent observer can
     * fill the player extras later, then starts the request whose reply comes back through
     * playContent.
     */
    private fun playWebSeries(contentId: Episode) {
        val cp = CheckPackage()
        val deviceId = cp.getDeviceID(requireContext())
        contentDetails = contentId
        // Reads the first provider, so an episode with an empty provider list throws here.
        providerDetails = contentId.provider[0].id.toString()
        contentArgs = contentId.id
        // Sends the stored phone number, the episode id, the fixed type "tvshow", the episode's
        // typeId, the device id and "0". The loading observer shows the animation while the
        // request runs.
        playViewModel.getPlay(
            preHelper.getPhone().toString(),
            contentArgs,
            "tvshow",
            contentId.typeId.toString(),
            deviceId,
            "0"
        )
    }
}
