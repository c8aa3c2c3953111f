/*
 * Shows a list of premium content items and turns a tap on one into navigation, in-app playback,
 * or a hand-off to a partner app or browser tab. onViewCreated binds the adapter, creates both
 * view models, requests the premium list and then attaches the observers. The premium list feeds
 * the adapter, while play-content and playable responses arrive later from requests made during
 * click handling. A tap goes through contentClick, which checks verification, then follows the
 * item's action or falls back through moreQuery, pageQuery and finally callClick. Click state is
 * stored in fields before a request so the response handlers can read it, and a partner app that
 * cannot be started sends the user to its store listing.
 */
package cyvodor.mobile.`in`.view.livetv

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.filters.OTTContentAdapter
import cyvodor.mobile.`in`.databinding.FragmentPremiumBinding
import cyvodor.mobile.`in`.eventanalytic.event.EventType
import cyvodor.mobile.`in`.model.OttPage.Item
import cyvodor.mobile.`in`.model.OttPage.OttPageRes
import cyvodor.mobile.`in`.model.newPlayable.PlayableRes
import cyvodor.mobile.`in`.model.newPlayable.playableReqBody
import cyvodor.mobile.`in`.model.play.PlayContentsRes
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
import cyvodor.mobile.`in`.otts.discovery
import cyvodor.mobile.`in`.otts.epicon
import cyvodor.mobile.`in`.otts.sonyliv
import cyvodor.mobile.`in`.otts.zee5
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.CleverTapEvents
import cyvodor.mobile.`in`.utils.PartnerHandoffDialog
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.utils.observeNoticeForFragment
import cyvodor.mobile.`in`.utils.observeSessionExpiry
import cyvodor.mobile.`in`.utils.toLegacyHandoffInfo
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel
import cyvodor.mobile.`in`.viewmodel.PlayableViewModel

class PremiumFragment : Fragment() {
    /**
     * Backing field for the view binding, set in onCreateView.
     */
    private var _binding: FragmentPremiumBinding? = null
    private lateinit var playViewModel: PlayableViewModel
    private lateinit var viewModel: LiveTvViewModel
    private val appDetails = CheckPackage()
    private val preferHelper = SharedPreferencesHelper()
    /**
     * Only the second callback, the item click, is wired; it passes the tapped Item to
     * contentClick, and the other three lambdas do nothing.
     */
    private val channelAdapter = OTTContentAdapter(
        {},
        { contentClick(it) },
        {},
        {},
    )
    /**
     * contentId, channelIdArgs and typeIdArgs hold the last item sent from callClick's type 107
     * branch. callPlayAPI and onPlayableLoaded read them, and typeIdArgs is also passed to the
     * full screen player from onPlayContentsLoaded.
     */
    private var contentId: String = ""
    private var channelIdArgs: String = ""
    /**
     * A second SharedPreferencesHelper, used only by callPlayAPI to read the stored phone value as
     * the bearer token; every other read goes through preferHelper.
     */
    private var preHelper = SharedPreferencesHelper()
    private var typeIdArgs: String = ""
    /**
     * Throws a NullPointerException if _binding is null, so it may only be read after onCreateView
     * has run.
     */
    private val binding get() = _binding!!

    /**
     * All three observers are tied to the view lifecycle, so they stop delivering once the view is
     * destroyed. This runs after the premium list request has been sent, and LiveData still
     * delivers the stored result once the observer is attached.
     */
    private fun ObserveViewModel() {
        viewModel.premiumList.observe(viewLifecycleOwner, ::onOttPageLoaded)
        playViewModel.playContent.observe(viewLifecycleOwner, ::onPlayContentsLoaded)
        playViewModel.playableResponse.observe(viewLifecycleOwner, ::onPlayableLoaded)
    }

    private fun onOttPageLoaded(ottPageRes: OttPageRes) {
        // Passes the rows of the page body straight to the adapter, reading page, body and rows
        // without null checks.
        channelAdapter.getMoviesList(ottPageRes.page.body.rows)
    }

    private fun dismissAlert(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Handles the play response requested by callClick's type 106 branch and ignores a null
     * response. playType 1 plays inside the app, 2 shows a hand-off dialog before opening the
     * provider, and 3 extracts a video id for the video player. Any other playType does nothing.
     */
    private fun onPlayContentsLoaded(playContentsRes: PlayContentsRes?) {
        try {
            if (playContentsRes != null) {
                when (playContentsRes.message.playType) {
                    1 -> { // internal playback

                        // Next EPG, ads and headers are serialized to JSON strings because the
                        // player activity receives them as string extras.
                        val gson = Gson()
                        val jsonNextEpg = gson.toJson(playContentsRes.nextEpg)
                        val adsJSON = gson.toJson(playContentsRes.ads)

                        val headers = playContentsRes.url.headers
                        val headersJSON = gson.toJson(headers)

                        // If there is no playable URL or play is not allowed, the validation
                        // message is shown when present; otherwise nothing happens at all.
                        if (playContentsRes.url.playable.isNullOrEmpty() || !playContentsRes.message.playStatus) {
                            if (!playContentsRes.message.validationMessage.isNullOrEmpty()) {
                                val builder = MaterialAlertDialogBuilder(
                                    requireContext(),
                                    R.style.MaterialAlertDialog_Material3
                                )
                                builder.apply {
                                    setCancelable(false)
                                    setMessage(playContentsRes.message.validationMessage)
                                    setNeutralButton("close", DialogInterface.OnClickListener { dialog, which ->
                                        dismissAlert(dialog, which)
                                    })
                                }

                                builder.show()
                            }

                        } else if (playContentsRes.message.validationMessage.isNullOrEmpty()) {
                            // Reached only with a playable URL, play allowed and no validation
                            // message: the stream, licence, provider and EPG data go to the full
                            // screen player.
                            val intent = Intent(requireContext(), FullScreenPlayer::class.java)
                            intent.putExtra("url", playContentsRes.url.playable)
                            intent.putExtra("isMovie", false)
                            intent.putExtra("licenceURL", playContentsRes.url.licenceUrl)
                            intent.putExtra("ottId", playContentsRes.provider.id.toString())
                            intent.putExtra("ottName", playContentsRes.provider.name)
                            intent.putExtra("contentId", playContentsRes.nextEpg.channelId)
                            intent.putExtra("typeId", typeIdArgs)
                            intent.putExtra("title", playContentsRes.text.title)
                            intent.putExtra("logo", playContentsRes.provider.logo)
                            intent.putExtra("nextEpg", jsonNextEpg)
                            intent.putExtra("adsUrl", playContentsRes.url.adsUrl)
                            intent.putExtra("vmaxAds", adsJSON)
                            intent.putExtra("startsAt", playContentsRes.ugc.startAt)
                            // A null token is sent as an empty string.
                            intent.putExtra("token", playContentsRes.url.token ?: "")
                            playContentsRes.url.subtitle?.let {
                                // The subtitle list is flattened into one string using
                                // joinToString's default ", " separator.
                                intent.putExtra("subtitles", it.joinToString())
                            }
                            // The headers extra is added only when headers is neither null nor
                            // empty.
                            if (!playContentsRes.url.headers.isNullOrEmpty()) {
                                intent.putExtra(
                                    "headers",
                                    headersJSON
                                )
                            }

                            intent.putExtra("licenceURL", playContentsRes.url.licenceUrl)

                            // clearPlay runs only on this successful path; the dialog paths leave
                            // the play response in the view model.
                            playViewModel.clearPlay()
                            startActivity(intent)
                        } else {
                            // A playable URL exists and play is allowed, but a validation message
                            // is present, so the message is shown instead of playing.
                            val builder = MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.MaterialAlertDialog_Material3
                            )
                            builder.apply {
                                setCancelable(false)
                                setMessage(playContentsRes.message.validationMessage)
                                setNeutralButton("close", DialogInterface.OnClickListener { dialog, which ->
                                    dismissAlert(dialog, which)
                                })
                            }

                            builder.show()
                        }

                    }
                    2 -> { // partner redirect
                        // Captured once so that the confirm callback later passes this same
                        // context to redirectEpg.
                        val context = requireContext()
                        // The provider's app is opened only after the user confirms in the
                        // hand-off dialog; redirectEpg then picks the intent by provider id.
                        PartnerHandoffDialog.show(
                            context,
                            playContentsRes.provider.toLegacyHandoffInfo(),
                            onConfirm = {
                                redirectEpg(
                                    playContentsRes.provider,
                                    playContentsRes.provider.url,
                                    context
                                )
                            }
                        )

                    }

                    3 -> {
                        // Takes the text after the first "=" and before any "&": "…watch?v=abc123"
                        // gives "abc123" and "…?v=abc&t=5" gives "abc". A URL with no "=" gives the
                        // text after its last "/".
                        val videoId = playContentsRes.provider.url
                            .substringAfter("=", playContentsRes.provider.url.substringAfterLast("/")).substringBefore("&")
                        // The extracted id is sent under the key "url", not the full provider URL.
                        val intent = Intent(
                            requireContext(),
                            YoutubePlayerActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putString("url", videoId)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure above is only printed and the user sees nothing.
            e.printStackTrace()
        }
    }

    /**
     * Handles items that have no action, moreQuery or pageQuery. A typeId above 100 means
     * playback: 107 stores the item's ids and requests a playable, 106 requests play contents for
     * live TV using the customer id and device id, and any other such type plays from the
     * provider's app URL. A typeId of 100 or below opens the filter screen with the item's page
     * data.
     */
    private fun callClick(contentData: Item) {
        try {
            val pkgName = appDetails.getPackageName(requireContext())
            if (contentData.typeId > 100) {
                when (contentData.typeId) {
                    107 -> {
                        // These must be set before callPlayAPI, which builds the request from
                        // them. They must also be set before the response arrives, because
                        // onPlayableLoaded checks typeIdArgs.
                        contentId = contentData.id
                        channelIdArgs = contentData.channelId.toString()
                        typeIdArgs = contentData.typeId.toString()
                        callPlayAPI()
                    }
                    106 -> {
                        // userId.toString() turns a missing customer id into the text "null"
                        // rather than throwing.
                        val userId: String? = preferHelper.getCustomerId()
                        playViewModel.getPlay(userId.toString(), contentData.id, "livetv", contentData.typeId.toString(), appDetails.getDeviceID(requireContext()), "0")
                    }
                    else -> {
                        playlivetv(contentData)
                    }
                }
            } else {
                val directions =
                    livetvFragmentDirections.actionLivetvFragmentToFilterByLanguageFragment()
                directions.setMoreQuery(contentData.pages.three)
                directions.setPage(contentData.misc.page)
                directions.setName(contentData.misc.name)
                directions.setTypeId(contentData.typeId.toString())
                directions.setProviderId(contentData.id)
                directions.setIsSearch(true)
                findNavController().navigate(directions)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the playable request from contentId and typeIdArgs, which callClick sets.
     * typeIdArgs.toInt() throws NumberFormatException if the value is empty or not numeric. The
     * string template turns a missing phone value into "Bearer null".
     */
    private fun callPlayAPI() {
        val pkgName = appDetails.getPackageName(requireContext())
        val body = playableReqBody(contentId, listOf(pkgName), typeIdArgs.toInt())
        val accessToken: String? = preHelper.getPhone()
        playViewModel.getPlayable(body, "Bearer $accessToken")
    }

    /**
     * Acts only while the last requested type is "107", so responses from other flows are ignored.
     * A non-empty token with play allowed and no validation message opens the live TV activity.
     * Otherwise a validation message is shown if present, and with none nothing happens.
     */
    private fun onPlayableLoaded(playableRes: PlayableRes?) {
        if (playableRes != null && typeIdArgs == "107") {
            val playableData = playableRes.data
            if (playableData != null) {
                val token = playableData.url.token
                if (!token.isNullOrEmpty() && playableData.message.playStatus
                    && playableData.message.validationMessage.isNullOrEmpty()
                ) {
                    val intent = Intent(requireContext(), JioLiveTVActivity::class.java)
                    intent.putExtra("token", playableData.url.token)
                    // Prefers the channel id saved from the clicked item and falls back to the
                    // provider's videoId when that field is empty.
                    intent.putExtra(
                        "channel",
                        if (channelIdArgs.isNotEmpty()) channelIdArgs else playableData.provider.videoId
                    )
                    startActivity(intent)
                    // Returning here keeps the validation dialog below from also running after a
                    // successful launch.
                    return
                }
                if (!playableData.message.validationMessage.isNullOrEmpty()) {
                    val builder = MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.MaterialAlertDialog_Material3
                    )
                    builder.apply {
                        setCancelable(false)
                        setMessage(playableData.message.validationMessage)
                        setNeutralButton("close") { dialog, _ ->
                            dialog.dismiss()
                        }
                    }
                    builder.show()
                }
            }
        }
    }

    /**
     * Entry point for a tap in the list. Unverified users are sent to login and nothing else runs.
     * For verified users, onClick with a bucket response opens the more page, onClick with a page
     * response opens the filter screen, and redirect starts a partner app or a browser tab. Items
     * without an action fall through moreQuery, then pageQuery, then callClick. The analytics
     * event is sent for every verified tap, even one whose action type matches no branch.
     */
    private fun contentClick(contentData: Item) {
        try {
            // Compared with true, so a null result is treated as not verified.
            if (preferHelper.getIsVerified() == true) {
                val action = contentData.action
                if (action != null) {
                    when (action.type) {
                        "onClick" -> {
                            // A null response type, or one other than bucket or page, does
                            // nothing.
                            val responseType = action.response?.type
                            if (responseType != null) {
                                when (responseType) {
                                    "bucket" -> {
                                        // Navigate to the More Page Fragment
                                        val directions =
                                            livetvFragmentDirections.actionLivetvFragmentToMorePageFragment()
                                        // The query is assembled from the response id; for
                                        // example, id 42 gives "id=42&dynamic=false".
                                        directions.setMoreQuery("id=" + action.response.id + "&dynamic=false")
                                        directions.setTitle(contentData.text.title)
                                        directions.setMoreStyleId(contentData.misc.moreStyleId.toString())
                                        directions.setStyleId(contentData.misc.moreStyleId.toString())
                                        directions.setDivision("Movies")

                                        findNavController().navigate(directions)
                                    }

                                    "page" -> {
                                        // Navigate to the Filter By Language Fragment
                                        val directions =
                                            livetvFragmentDirections.actionLivetvFragmentToFilterByLanguageFragment()
                                        // If the response or its id is null, toString passes the
                                        // text "null" as the query.
                                        directions.setMoreQuery(action.response?.id.toString())
                                        directions.setPage("provider")
                                        directions.setName(contentData.misc.name)
                                        directions.setTypeId(contentData.typeId.toString())
                                        directions.setProviderId(contentData.id)
                                        directions.setIsSearch(true)

                                        findNavController().navigate(directions)
                                    }
                                }
                            }
                        }

                        "redirect" -> {
                            // Only the first provider is checked, so an empty provider list throws
                            // and is caught below. One provider id is started directly through
                            // packOtt; every other provider's URL opens in a custom tab.
                            if (contentData.provider[0].id == "232") {
                                packOtt(
                                    contentData.provider[0].id,
                                    action.response.url
                                )
                            } else {
                                val builder = CustomTabsIntent.Builder()
                                builder.setToolbarColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.purple_200
                                    )
                                )
                                val customTabsIntent = builder.build()
                                openCustomTab(
                                    requireContext(),
                                    customTabsIntent,
                                    Uri.parse(action.response?.url)
                                )
                            }
                        }
                    }
                } else {
                    // Item has no action: open its more query, its page query or the item itself
                    if (contentData.misc.moreQuery != null) {
                        // An empty moreQuery is treated the same as a missing one.
                        if (contentData.misc.moreQuery.isNotEmpty()) {
                            // Navigate to More Page Fragment
                            val directions =
                                livetvFragmentDirections.actionLivetvFragmentToMorePageFragment()
                            directions.setMoreQuery(contentData.misc.moreQuery)
                            directions.setTitle(contentData.text.title)
                            directions.setMoreStyleId(contentData.misc.moreStyleId.toString())
                            directions.setStyleId(contentData.misc.moreStyleId.toString())
                            directions.setDivision("Movies")

                            findNavController().navigate(directions)
                        } else {
                            openPageQuery(contentData)
                        }
                    } else {
                        openPageQuery(contentData)
                    }
                }
                eventLiveTV(contentData)

            } else {
                findNavController().navigate(R.id.loginFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Second fallback for items without an action. A non-empty pageQuery opens the filter screen
     * with the item title as its name and a fixed provider id of "4". A null or empty pageQuery
     * hands the item to callClick.
     */
    private fun openPageQuery(contentData: Item) {
        if (contentData.misc.pageQuery != null) {
            if (contentData.misc.pageQuery.isNotEmpty()) {
                // Navigate to Filter By Language Fragment
                val directions =
                    livetvFragmentDirections.actionLivetvFragmentToFilterByLanguageFragment()
                directions.setMoreQuery(contentData.misc.pageQuery)
                directions.setPage("provider")
                directions.setName(contentData.text.title)
                directions.setProviderId("4")

                findNavController().navigate(directions)
            } else {
                callClick(contentData)
            }
        } else {
            callClick(contentData)
        }
    }

    /**
     * Builds the analytics payload: content id, the first provider's app URL when a provider list
     * exists, platform, title, and the stored user and operator details. Any missing string is
     * sent as empty.
     */
    private fun eventLiveTV(item: Item) {
        val map = HashMap<String, Any>()
        map["content_id"] = item.id ?: ""
        val provider = item.provider
        if (provider != null) {
            map["channel_url"] = provider[0].appUrl ?: ""
        }
        map["platform"] = "Android"
        map["content_title"] = item.text.title
        map["user_id"] = preferHelper.getCustomerId() ?: ""
        map["partner_id"] = preferHelper.getOperatorID() ?: ""
        map["partner_name"] = preferHelper.getOperatorName() ?: ""
        CleverTapEvents.pushEvent("Live Channel Viewed", EventType.LIVE_CHANNEL_VIEWED, map)
    }

    /**
     * The intent is bound to a single browser package before launch, so launchUrl fails if that
     * package cannot handle it, and the failure is only logged. A null uri does nothing, an empty
     * one shows a toast, and any other is trimmed before launch.
     */
    private fun openCustomTab(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri?) {
        customTabsIntent.intent.setPackage("com.android.chrome")
        try {
            if (uri != null) {
                if (uri.toString() == "") {
                    Toast.makeText(context, "No url is found to open", Toast.LENGTH_LONG).show()
                } else {
                    customTabsIntent.launchUrl(context, Uri.parse(uri.toString().trim()))
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d("sub", e.toString())
        }
    }

    /**
     * Starts a partner app for the known provider ids by building its intent and starting it.
     * packageName is set before the intent is built, so if building or starting throws, including
     * on a null url, the catch can open that package's store listing. An id with no branch does
     * nothing.
     */
    private fun packOtt(id: String, url: String?) {
        var intent = Intent()
        var packageName = ""
        try {
            when (id) {
                "237" -> {
                    packageName = "com.sonyliv"
                    // Takes the last path segment, then its last dash-separated part, as the asset
                    // id. For example, ".../ep-1000123?watch=true" gives "1000123?watch=true",
                    // which becomes "...1000123?source=playbox" after the replace.
                    val id = url!!.split("/")
                    val lastId = id[id.size - 1].split("-")
                    val getId: String = "sony://asset/" + lastId[lastId.size - 1]
                    val finalId = getId.replace("watch=true", "source=playbox")
                    intent = sonyliv().getIntent(finalId)
                    requireActivity().startActivity(intent)
                }

                "232" -> {
                    packageName = "com.graymatrix.did"
                    intent = zee5().getIntent(url!!)
                    requireActivity().startActivity(intent)
                }

                "476" -> {
                    packageName = "com.epicchannel.epicon"
                    // Casts the fragment's context to AppCompatActivity; if the host is not one,
                    // this throws and the catch opens the store listing.
                    val context = context as AppCompatActivity
                    intent = epicon().getIntent(url!!, context)
                    requireActivity().startActivity(intent)
                }

                "121" -> {
                    packageName = "com.tv.v18.viola"
                    intent = Voot().getIntent(url!!)
                    requireActivity().startActivity(intent)
                }

                "474" -> {
                    packageName = "com.saranyu.shemarooworld"
                    intent = Shemaroome().getIntent(url!!)

                    requireActivity().startActivity(intent)
                }

                "309" -> {
                    packageName = "com.suntv.sunnxt"
                    intent = Sunnxt().getIntent(url!!)
                    requireActivity().startActivity(intent)
                }
            }
        } catch (e: Exception) {
            // The partner app could not be opened, so send the user to its store page
            Log.d("error_intent", intent.`package`.toString())
            try {
                requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Log.d("error_intent", e.toString())
            }
        }
    }

    /**
     * Plays an item from its first provider's appUrl. A URL containing ".m3u8" or "yout" opens the
     * full screen player in-app, with setIsYT(true) for either kind. Anything else goes to packOtt
     * with the provider id.
     */
    private fun playlivetv(contentData: Item) {

        val parts = contentData.provider[0].appUrl
        if (parts.contains(".m3u8") || parts.contains("yout")) {
            val player = livetvFragmentDirections.actionLivetvFragmentToFullScreenPlayer()
            player.setUrl(parts)
            player.setIsYT(true)
            findNavController().navigate(player)
        } else {
            packOtt(contentData.provider[0].id, parts)
        }
    }

    /**
     * Builds the intent for the provider's app from its numeric id and starts it with the given
     * context. id.id.toInt() throws on a non-numeric id, and a null url throws at !!. Either
     * failure leads to the store listing named by the provider's androidTV package. Id 115 opens
     * the URL in a custom tab instead.
     */
    private fun redirectEpg(id: Provider, url: String?, context: Context) {
        try {
            var openApp = Intent()
            val ottId = id.id.toInt()
            when (ottId) {
                237 -> {
                    openApp = sonyliv().getIntent(url!!)
                }

                121 -> {
                    openApp = Voot().getIntent(url!!)
                }

                122 -> {
                    openApp = Hotstar().getIntent(url!!)
                }

                119 -> {
                    openApp = Prime().getIntent(url!!)
                }

                73 -> {
                    openApp = Tubi().getIntent(url!!)
                }

                11 -> {
                    openApp = Mubi().getIntent(url!!)
                }

                19 -> {
                    openApp = discovery().getIntent(url!!)
                }

                2 -> {
                    openApp = Itunes().getIntent(url!!)
                }

                232 -> {
                    openApp = zee5().getIntent(url!!)
                }

                309 -> {
                    openApp = Sunnxt().getIntent(url!!)
                }

                474 -> {
                    openApp = Shemaroome().getIntent(url!!)
                }

                444 -> {
                    openApp = Dekkoo().getIntent(url!!, context)
                }

                567 -> {
                    openApp = TrueStory().getIntent(url!!, context)
                }

                502 -> {
                    openApp = Tataplay().getIntent(url!!, context)
                }

                218 -> {
                    openApp = ErosNow().getIntent(url!!)
                }

                220 -> {
                    openApp = JioCinema().getIntent(url!!, context)
                }

                515 -> {
                    openApp = Mxplayer().getIntent(url!!, context)
                }

                319 -> {
                    openApp = Altbalaji().getIntent(url!!, context)
                }

                315 -> {
                    openApp = Hoichoi().getIntent(url!!, context)
                }

                482 -> {
                    openApp = ManoramaMax().getIntent(url!!)
                }

                471 -> {
                    openApp = Filmrise().getIntent(url!!, context)
                }

                561 -> {
                    openApp = Lionsgate().getIntent(url!!, context)
                }

                546 -> {
                    openApp = Wow().getIntent(url!!, context)
                }

                614 -> {
                    openApp = VIMovies().getIntent(url!!, context)
                }

                255 -> {
                    openApp = Yupp().getIntent(url!!, context)
                }

                175 -> {
                    openApp = NetflixKids().getIntent(url!!)
                }

                445 -> {
                    openApp = Classix().getIntent(url!!, context)
                }

                100 -> {
                    openApp = GuideDoc().getIntent(url!!, context)
                }

                190 -> {
                    openApp = Curiosity().getIntent(url!!, context)
                }

                532 -> {
                    openApp = Aha().getIntent(url!!)
                }

                534 -> {
                    openApp = Argo().getIntent(url!!, context)
                }

                538 -> {
                    openApp = Plex().getIntent(url!!, context)
                }

                545 -> {
                    openApp = Spull().getIntent(url!!, context)
                }

                692 -> {
                    openApp = Culpix().getIntent(url!!)
                }

                551 -> {
                    openApp = Magellan().getIntent(url!!, context)
                }

                559 -> {
                    openApp = Filmzie().getIntent(url!!, context)
                }

                554 -> {
                    openApp = Broadway().getIntent(url!!, context)
                }

                677 -> {
                    openApp = Eventive().getIntent(url!!)
                }

                115 -> {
                    val builder = CustomTabsIntent.Builder()
                    builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.red))
                    val customTabsIntent = builder.build()
                    openCustomTab(context, customTabsIntent, Uri.parse(url))
                }

            }
            // These providers are not started with the built intent
            if (!(id.id.toString() == "476" || id.id.toString() == "437" || id.id.toString() == "31" || id.id.toString() == "34" || id.id.toString() == "36" || id.id.toString() == "37" || id.id.toString() == "192" || id.id.toString() == "136")
            ) {
                context.startActivity(openApp)
            }

        } catch (e: Exception) {
            // The store fallback uses the fragment's own startActivity, not the context passed in.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + id.packageName.androidTV)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Log.d("error_intent", e.toString())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is stored in _binding so that later callbacks can read it through binding.
        _binding = FragmentPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter and layout manager are set before any data can arrive. Both view models must
     * exist before the notice and session observers or the list request use them. The premium list
     * request is sent before ObserveViewModel attaches its observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.planList.adapter = channelAdapter
        binding.planList.layoutManager = LinearLayoutManager(requireContext())
        // ViewModelProvider(this) scopes both view models to this fragment instance, so they live
        // as long as the fragment rather than the activity.
        viewModel = ViewModelProvider(this).get(LiveTvViewModel::class.java)
        playViewModel = ViewModelProvider(this).get(PlayableViewModel::class.java)
        observeNoticeForFragment(playViewModel)
        observeSessionExpiry(this, playViewModel)
        viewModel.getPremiumListAPI(
            appDetails.checkIdentifier(requireContext()),
            appDetails.checkCountryCode(requireContext())
        )
        ObserveViewModel()

    }
}
