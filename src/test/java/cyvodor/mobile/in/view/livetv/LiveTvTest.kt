package cyvodor.mobile.`in`.view.livetv

import android.os.Looper
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.SplashScreenActivity
import cyvodor.mobile.`in`.view.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import standin.AppLiveTv
import standin.Backend
import java.time.Duration

/** Live TV from the program's start: the dashboard's livetv_menu tab opens it. */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    private val prefs get() = SharedPreferencesHelper(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        Backend.start()
        prefs.Logout()
        // The host has no media codecs: decoders that pass the stream's samples through.
        decoder("video/avc", MediaFormat.createVideoFormat("video/avc", 160, 90), CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCLevel31)
        decoder("audio/mp4a-latm", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), CodecProfileLevel.AACObjectLC, 0)
    }

    @Test
    fun theFreeTvTabPlaysItsFirstChannelAndAChosenOneBecomesRecent() {
        val main = openLiveTv(ACTIVE)
        assertEquals(2, main.findViewById<TabLayout>(R.id.livetv_tab).selectedTabPosition)
        await { playing(main) == "https://cdn.example/media/hls/master.m3u8" }

        click(await(main) { item(main, "Metro Samachar") })
        await { playing(main) == "https://cdn.example/media/hls/video.m3u8" }

        main.findViewById<TabLayout>(R.id.livetv_tab).getTabAt(0)!!.select()
        await(main) { item(main, "Recently watched") }
        assertEquals("Metro Samachar", titles(main.window.decorView).first { it != "Recently watched" })
    }

    @Test
    fun aChannelSheetAddsAFavouriteAndTheFavouriteTabTakesItOut() {
        val main = openLiveTv(ACTIVE)
        val nav = navController(main)
        more(await(main) { item(main, "Sunrise Movies") })
        await { nav.currentDestination?.id == R.id.liveTVBottomSheetFragment }
        assertEquals("Add to favourites", sheetText(main))
        sheetCard(main).performClick()
        await { nav.currentDestination?.id == R.id.livetvFragment }

        main.findViewById<TabLayout>(R.id.livetv_tab).getTabAt(1)!!.select()
        more(await(main) { item(main, "Sunrise Movies") })
        await { nav.currentDestination?.id == R.id.liveTVBottomSheetFragment }
        assertEquals("Remove from favourites", sheetText(main))
        sheetCard(main).performClick()
        await { nav.currentDestination?.id == R.id.livetvFragment && item(main, "Favourite channels") == null }
        assertNull(item(main, "Sunrise Movies"))
    }

    @Test
    fun paidTvListsTheChannelsAndOpensTheirProviderApp() {
        val main = openLiveTv(ACTIVE)
        main.findViewById<TabLayout>(R.id.livetv_tab).getTabAt(3)!!.select()
        val zest = await(main) { item(main, "Zest Live") }
        zest.findViewById<View>(R.id.contentImage).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("zee5://www.zest.example/live/zest-live", opened.data.toString().substringBefore("?"))
    }

    @Test
    fun withoutAnActivePackPaidTvAsksToSubscribe() {
        val main = openLiveTv(INACTIVE)
        main.findViewById<TabLayout>(R.id.livetv_tab).getTabAt(3)!!.select()
        await(main) { item(main, "Zest Live") }.findViewById<View>(R.id.contentImage).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun distroTvPlaysTheAdStreamAndSendsItsTrackingPixels() {
        val main = openLiveTv(ACTIVE)
        val before = AppLiveTv.pixels().size
        main.findViewById<TabLayout>(R.id.livetv_tab).getTabAt(4)!!.select()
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
    fun searchFindsChannelsByNameAndClearingTheFieldEmptiesTheGrid() {
        val main = openLiveTv(ACTIVE)
        val nav = navController(main)
        search(main, "metro")
        await { (grid(main)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(R.id.searchLiveTVFragment, nav.currentDestination?.id)
        assertEquals(listOf("Metro Samachar"), titles(grid(main)!!))

        main.findViewById<TextInputLayout>(R.id.search_edt).editText!!.setText("")
        assertEquals(0, grid(main)!!.adapter!!.itemCount)
    }

    @Test
    fun aSearchThatMatchesNoChannelShowsNone() {
        val main = openLiveTv(ACTIVE)
        val nav = navController(main)
        search(main, "no such channel")
        await { grid(main)?.visibility == View.VISIBLE }
        assertEquals(R.id.searchLiveTVFragment, nav.currentDestination?.id)
        assertEquals(0, grid(main)!!.adapter!!.itemCount)
    }

    /** Signs the customer in as the app stores it and goes from the dashboard to live TV. */
    private fun openLiveTv(phone: String): AppCompatActivity {
        prefs.saveIsVerified(true)
        prefs.savePhone(phone)
        prefs.saveIsActive(phone == ACTIVE)
        val main = startApp()
        val nav = navController(main)
        await { nav.currentDestination?.id == R.id.dashboardFragment }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.livetv_menu
        await { nav.currentDestination?.id == R.id.livetvFragment }
        return main
    }

    private fun search(main: AppCompatActivity, text: String) {
        val field = main.findViewById<TextInputLayout>(R.id.search_edt).editText!!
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

    /** The list entry that shows this title, or null. */
    private fun item(main: AppCompatActivity, title: String): View? =
        views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == title }
            ?.let { text -> generateSequence(text as View) { it.parent as? View }.firstOrNull { it.id == R.id.txtbackground } ?: text }

    private fun click(item: View) {
        item.performClick()
    }

    private fun more(item: View) {
        item.findViewById<View>(R.id.more_btn).performClick()
    }

    private fun sheet(main: AppCompatActivity): DialogFragment =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    private fun sheetText(main: AppCompatActivity): String =
        sheet(main).requireDialog().findViewById<TextView>(R.id.favourite_txt).text.toString()

    private fun sheetCard(main: AppCompatActivity): View = sheet(main).requireDialog().findViewById(R.id.favourite_card)

    private fun titles(view: View): List<String> =
        views(view).filterIsInstance<TextView>().filter { it.id == R.id.contentTitle || it.id == R.id.title_movie_txt }
            .map { it.text.toString() }.filter { it.isNotEmpty() }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /** The program's start: the splash checks the version, then MainActivity shows its first screen. */
    private fun startApp(): AppCompatActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        await { shadowOf(splash).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private fun navController(main: AppCompatActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Runs the main looper, and the clock with it, until the condition holds (or 20 s pass). */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertTrue("timed out", condition())
    }

    /** Runs the looper until the value is there. */
    private fun <T> await(main: AppCompatActivity, value: () -> T?): T {
        var found: T? = null
        await { found = value(); found != null }
        return found!!
    }

    private fun decoder(mime: String, format: MediaFormat, profile: Int, level: Int) {
        val name = "stand-in.$mime"
        val capabilities =
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format)
                .setProfileLevels(arrayOf(CodecProfileLevel().also { it.profile = profile; it.level = level }))
                .apply { if (mime.startsWith("video")) setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)) }
                .build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities).build())
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
    }

    private companion object {
        /** Customers of the stand-in's store: one with an active pack, one without. */
        const val ACTIVE = "9876543210"
        const val INACTIVE = "9123456780"
    }
}
