package cyvodor.mobile.`in`.view.livetv

import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.melsania.mediamobile.api.JHSMediaMobileSdkPlayerInternal
import com.melsania.mediamobile.api.PlayerState
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.ACTIVE
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.INACTIVE
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.bindPodcastService
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.find
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.home
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.hostOf
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.recreated
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.views
import cyvodor.mobile.`in`.view.subscription.SubscriptionActivity
import cyvodor.mobile.`in`.viewmodel.DistroTVViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.android.controller.ServiceController
import standin.AppLiveTv
import standin.Backend

/** Live TV from the program's start: the dashboard's livetv_menu tab opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class LiveTvTest {
    private val prefs get() = SharedPreferencesHelper(RuntimeEnvironment.getApplication())
    private lateinit var podcastService: ServiceController<PlaybackService>

    @Before
    fun start() {
        Backend.start()
        prefs.Logout()
        hostOf(RuntimeEnvironment.getApplication())
        podcastService = bindPodcastService()
        // The host has no media codecs: a video decoder that passes the samples through and an
        // audio one that gives each AAC frame's 1024 samples of silence.
        decoder("video/avc", MediaFormat.createVideoFormat("video/avc", 160, 90), CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCLevel31)
        decoder("audio/mp4a-latm", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), CodecProfileLevel.AACObjectLC, 0)
    }

    @After
    fun stop() {
        podcastService.destroy()
    }

    @Test
    fun theFreeTvTabPlaysItsFirstChannelAndAChosenOneBecomesRecent() {
        val main = openLiveTv(ACTIVE)
        assertEquals(2, find<TabLayout>(main, R.id.livetv_tab).selectedTabPosition)
        await { playing(main) == "https://cdn.example/media/hls/master.m3u8" }

        awaitValue { item(tab(main), "Metro Samachar") }.performClick()
        await { playing(main) == "https://cdn.example/media/hls/video.m3u8" }

        val recent = openTab(main, 0, "Recently watched")
        assertEquals("Metro Samachar", titles(recent).first())
    }

    @Test
    fun theFreeTvTabPlaysItsFirstChannelAgainWhenTheActivityIsRecreated() {
        val main = openLiveTv(ACTIVE)
        await { playing(main) == "https://cdn.example/media/hls/master.m3u8" }
        val again = recreated(main)
        awaitValue { item(tab(again), "Metro Samachar") }
        await { playing(again) == "https://cdn.example/media/hls/master.m3u8" }
    }

    @Test
    fun thePaidAndDistroTvTabsGiveWayToTheFreeTabWhenTheActivityIsRecreated() {
        val paid = openLiveTv(ACTIVE).also { openTab(it, 3, "Entertainment") }
        val distro = recreated(paid).also { openTab(it, 4, "Distro TV") }
        await { playing(distro) == "https://cdn.example/media/hls/master.m3u8" }
        awaitValue { item(tab(recreated(distro)), "Metro Samachar") }
    }

    @Test
    fun aChannelSheetAddsAFavouriteAndTheFavouriteTabTakesItOut() {
        val main = openLiveTv(ACTIVE)
        val nav = navController(main)
        more(awaitValue { item(tab(main), "Sunrise Movies") })
        await { nav.currentDestination?.id == R.id.liveTVBottomSheetFragment }
        assertEquals("Add to favourites", sheetText(main))
        sheetCard(main).performClick()
        await { nav.currentDestination?.id == R.id.livetvFragment }

        more(item(openTab(main, 1, "Favourite channels"), "Sunrise Movies")!!)
        await { nav.currentDestination?.id == R.id.liveTVBottomSheetFragment }
        assertEquals("Remove from favourites", sheetText(main))
        sheetCard(main).performClick()
        // The dismissed sheet has the favourite tab ask for its channels again.
        await { nav.currentDestination?.id == R.id.livetvFragment && tab(main)?.let { titles(it).isEmpty() } == true }
    }

    @Test
    fun paidTvListsTheChannelsAndOpensTheirProviderApp() {
        val main = openLiveTv(ACTIVE)
        val paid = openTab(main, 3, "Entertainment")
        awaitValue { item(paid, "Zest Live") }.findViewById<View>(R.id.contentImage).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("zee5://www.zest.example/live/zest-live", opened.data.toString().substringBefore("?"))
    }

    @Test
    fun withoutAnActivePackPaidTvAsksToSubscribe() {
        val main = openLiveTv(INACTIVE)
        val paid = openTab(main, 3, "Entertainment")
        awaitValue { item(paid, "Zest Live") }.findViewById<View>(R.id.contentImage).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(main).peekNextStartedActivity())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(SubscriptionActivity::class.java.name, awaitValue { shadowOf(main).nextStartedActivity }.component?.className)
    }

    @Test
    fun distroTvPlaysTheAdStreamAndSendsItsTrackingPixels() {
        val main = openLiveTv(ACTIVE)
        val before = AppLiveTv.pixels().size
        openTab(main, 4, "Distro TV")
        await { playing(main) == "https://cdn.example/media/hls/master.m3u8" }
        await { AppLiveTv.pixels().drop(before).any { it["e"] == "vs1" } }
        val pixels = AppLiveTv.pixels().drop(before)
        val play = pixels.first { it["e"] == "vplay" }
        assertEquals("https://cdn.example/media/hls/master.m3u8", play["f"])
        assertEquals("41", play["p"])
        assertEquals("9001", play["ep"])
        assertEquals(play["i"], pixels.first { it["e"] == "vs1" }["i"])
    }

    @Test
    fun distroTvsPixelsThatTheServerTakesAreNoError() {
        val main = openLiveTv(ACTIVE)
        val before = AppLiveTv.pixels().size
        openTab(main, 4, "Distro TV")
        // The server takes each pixel with an empty answer.
        await { AppLiveTv.pixels().size > before }
        val player = awaitValue { tabScreen(main)?.childFragmentManager?.fragments?.firstOrNull { it is AdsPlayerFragment } }
        val pixels = ViewModelProvider(player)[DistroTVViewModel::class.java]
        await { pixels.loading.value == false }
        assertNull(pixels.error.value)
    }

    @Test
    fun searchFindsChannelsByNameAndClearingTheFieldEmptiesTheGrid() {
        val main = openLiveTv(ACTIVE)
        search(main, "metro")
        await { (grid(main)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Metro Samachar"), titles(grid(main)!!))

        find<TextInputLayout>(main, R.id.search_edt).editText!!.setText("")
        assertEquals(0, grid(main)!!.adapter!!.itemCount)
    }

    @Test
    fun aSearchThatMatchesNoChannelShowsNone() {
        val main = openLiveTv(ACTIVE)
        search(main, "no such channel")
        await { grid(main)?.visibility == View.VISIBLE }
        assertEquals(0, grid(main)!!.adapter!!.itemCount)
    }

    @Test
    fun aPremiumChannelPlaysThroughTheMediaSdk() {
        // The device is on a network that reaches the internet, as the SDK checks.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val main = openLiveTv(ACTIVE)
        channel(openTab(main, 5, "Premium channels"), "Harbour Sports Premium").performClick()
        val started = awaitValue { shadowOf(main).nextStartedActivity }
        assertEquals(JioLiveTVActivity::class.java.name, started.component?.className)
        assertEquals("ch301", started.getStringExtra("channel"))

        val player = Robolectric.buildActivity(JioLiveTVActivity::class.java, started).setup().get()
        val sdk = JioLiveTVActivity::class.java.getDeclaredField("sdk").apply { isAccessible = true }
            .get(player) as JHSMediaMobileSdkPlayerInternal
        await { sdk.playerState.value == PlayerState.Playing || sdk.playerState.value is PlayerState.Error }
        assertEquals(PlayerState.Playing, sdk.playerState.value)
    }

    @Test
    fun withoutAnActivePackAPremiumChannelSaysWhy() {
        val main = openLiveTv(INACTIVE)
        val premium = openTab(main, 5, "Premium channels")
        // The free tab, which opened first, has already asked to subscribe.
        val before = ShadowDialog.getLatestDialog()
        channel(premium, "Harbour Sports Premium").performClick()
        val dialog = awaitValue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== before } }
        assertEquals("Buy a pack to watch premium channels.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    /** From the signed-in customer's dashboard, its livetv_menu tab opens live TV. */
    private fun openLiveTv(phone: String): AppCompatActivity {
        val main = home(phone)
        // The dashboard has stored whether the customer's pack is active.
        await { prefs.getIsActive() == (phone == ACTIVE) }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.livetv_menu
        await { navController(main).currentDestination?.id == R.id.livetvFragment }
        return main
    }

    private fun search(main: AppCompatActivity, text: String) {
        val field = find<TextInputLayout>(main, R.id.search_edt).editText!!
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The stream that the shown player plays, if any. */
    private fun playing(main: AppCompatActivity): String? =
        views(main.window.decorView).filterIsInstance<PlayerView>()
            .firstNotNullOfOrNull { it.player?.currentMediaItem?.localConfiguration?.uri?.toString() }

    /** The grid of the search screen once it is shown. */
    private fun grid(main: AppCompatActivity): RecyclerView? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.takeIf { it is SearchLiveTVFragment }
            ?.view?.findViewById(R.id.livetv_recycle)

    /** The screen of the open live TV tab, once it is shown. */
    private fun tab(main: AppCompatActivity): View? = tabScreen(main)?.view

    private fun tabScreen(main: AppCompatActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
            .primaryNavigationFragment?.childFragmentManager?.findFragmentById(R.id.livetv_container)?.takeIf { it.isResumed }

    /** Selects the tab and waits for a new screen there that shows this heading. */
    private fun openTab(main: AppCompatActivity, position: Int, heading: String): View {
        val before = tabScreen(main)
        find<TabLayout>(main, R.id.livetv_tab).getTabAt(position)!!.select()
        return awaitValue { tabScreen(main)?.takeIf { it !== before }?.view?.takeIf { item(it, heading) != null } }
    }

    /** The list entry under root that shows this title, or null. */
    private fun item(root: View?, title: String): View? =
        root?.let { views(it) }?.filterIsInstance<TextView>()?.firstOrNull { it.text.toString() == title }
            ?.let { text -> generateSequence(text as View) { it.parent as? View }.firstOrNull { it.id == R.id.txtbackground } ?: text }

    /** The premium row's item that shows this title. */
    private fun channel(root: View, title: String): View {
        val text = awaitValue { views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == title } }
        return generateSequence(text as View) { it.parent as? View }.first { it.parent is RecyclerView && (it.parent as View).id != R.id.plan_list }
    }

    private fun more(item: View) {
        item.findViewById<View>(R.id.more_btn).performClick()
    }

    private fun sheetText(main: AppCompatActivity): String = find<TextView>(main, R.id.favourite_txt).text.toString()

    private fun sheetCard(main: AppCompatActivity): View = find(main, R.id.favourite_card)

    /** The channel titles under root. */
    private fun titles(root: View): List<String> =
        views(root).filterIsInstance<TextView>().filter { it.id == R.id.contentTitle }.map { it.text.toString() }

    private fun decoder(mime: String, format: MediaFormat, profile: Int, level: Int) {
        val name = "stand-in.$mime"
        val capabilities =
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format)
                .setProfileLevels(arrayOf(CodecProfileLevel().also { it.profile = profile; it.level = level }))
                .apply { if (mime.startsWith("video")) setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)) }
                .build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities).build())
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output ->
            if (mime.startsWith("video")) output.put(input) else output.put(ByteArray(2048)).also { input.position(input.limit()) }
        })
    }
}
