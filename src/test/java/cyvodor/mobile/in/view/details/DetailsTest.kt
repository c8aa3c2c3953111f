package cyvodor.mobile.`in`.view.details

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.ACTIVE
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.hostOf
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.INACTIVE
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.bindPodcastService
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.find
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.home
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.recreated
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.railItem
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.startApp
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.livetv.YoutubePlayerActivity
import cyvodor.mobile.`in`.viewmodel.PollViewModel
import cyvodor.mobile.`in`.viewmodel.WatchListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import standin.AppPlayback
import standin.Backend

/** A title's details and its playback, from a tap on the home screen. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPreferencesHelper(app)
    private lateinit var podcastService: ServiceController<PlaybackService>

    @Before
    fun start() {
        Backend.start()
        prefs.Logout()
        hostOf(app)
        podcastService = bindPodcastService()
    }

    @After
    fun stop() {
        podcastService.destroy()
    }

    @Test
    fun theSheetShowsATitleAndTheFullPageAShowsEpisodes() {
        val main = home(ACTIVE)
        val nav = navController(main)
        railItem(main, "Popular Movies", 0).performClick()
        await { nav.currentDestination?.id == R.id.detailsFragment }
        await { find<TextView>(main, R.id.details_title).text.toString() == "The River Song" }
        assertEquals("A singer follows a river home.", find<TextView>(main, R.id.details_overview).text.toString())
        assertEquals(View.VISIBLE, find<View>(main, R.id.play_content).visibility)
        await { find<RecyclerView>(main, R.id.provider_recycle).adapter?.itemCount == 1 }

        find<View>(main, R.id.next_btn).performClick()
        await { nav.currentDestination?.id == R.id.detailsPageFragment }
        await { find<TextView>(main, R.id.movie_txt).text.toString() == "The River Song" }

        nav.popBackStack(R.id.dashboardFragment, false)
        railItem(main, "Shows", 0).performClick()
        await { nav.currentDestination?.id == R.id.detailsPageFragment }
        await { find<TextView>(main, R.id.movie_txt).text.toString() == "Kitchen Stories" }
        assertEquals("2 Seasons", find<TextView>(main, R.id.movie_subtxt2).text.toString())
        val episodes = awaitValue { main.findViewById<RecyclerView>(R.id.season_recycle)?.takeIf { it.adapter?.itemCount == 2 } }
        await { episodes.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Kitchen Stories: Breakfast",
            episodes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.episode_title).text.toString())
    }

    @Test
    fun theMoreLikeThisAndEpisodeTabsListTheirTitlesAgainWhenTheActivityIsRecreated() {
        val main = home(ACTIVE)
        railItem(main, "Popular Movies", 0).performClick()
        await { navController(main).currentDestination?.id == R.id.detailsFragment }
        find<View>(main, R.id.next_btn).performClick()
        val titles = awaitValue { main.findViewById<RecyclerView>(R.id.more_like_rv)?.adapter?.itemCount?.takeIf { it > 0 } }
        val again = recreated(main)
        await { again.findViewById<RecyclerView>(R.id.more_like_rv)?.adapter?.itemCount == titles }

        navController(again).popBackStack(R.id.dashboardFragment, false)
        railItem(again, "Shows", 0).performClick()
        await { again.findViewById<RecyclerView>(R.id.season_recycle)?.adapter?.itemCount == 2 }
        val show = recreated(again)
        await { show.findViewById<RecyclerView>(R.id.season_recycle)?.adapter?.itemCount == 2 }
    }

    @Test
    fun aSignedOutUserIsAskedToSignInInsteadOfPlaying() {
        prefs.saveLangSelected(true)
        prefs.saveIsTour(true)
        val main = startApp()
        val nav = navController(main)
        find<View>(main, R.id.skip_btn).performClick()
        await { nav.currentDestination?.id == R.id.dashboardFragment }
        railItem(main, "Popular Movies", 0).performClick()
        await { nav.currentDestination?.id == R.id.detailsFragment }
        assertEquals(View.GONE, find<View>(main, R.id.play_content).visibility)
        find<View>(main, R.id.login_btn).performClick()
        await { nav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun aFreeTitlePlaysWithItsSubtitlesAndResumesWhereItWasLeft() {
        decoder("video/avc", MediaFormat.createVideoFormat("video/avc", 160, 90), CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCLevel31)
        decoder("audio/mp4a-latm", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), CodecProfileLevel.AACObjectLC, 0)
        val main = home(ACTIVE)
        val intent = play(main, 0)
        assertEquals(FullScreenPlayer::class.java.name, intent.component?.className)
        assertEquals("https://cdn.example/media/hls/master.m3u8", intent.getStringExtra("url"))
        // A tap on the provider tells the server that this device plays the title.
        find<RecyclerView>(main, R.id.provider_recycle).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.provider_img).performClick()
        await { AppPlayback.playing().containsValue("m1") }

        val controller = Robolectric.buildActivity(FullScreenPlayer::class.java, intent).setup()
        val player = controller.get()
        val view = player.findViewById<PlayerView>(R.id.playerView)
        await { view.player?.playbackState == Player.STATE_READY }
        val item = view.player!!.currentMediaItem!!.localConfiguration!!
        assertEquals("https://cdn.example/media/hls/master.m3u8", item.uri.toString())
        assertEquals("en", item.subtitleConfigurations.single().language)
        assertEquals("https://cdn.example/media/sub/en.vtt", item.subtitleConfigurations.single().uri.toString())

        // Leaving the player ends the play tracking and saves the position, where the next play starts.
        view.player!!.run { pause(); seekTo(1000) }
        controller.pause().stop()
        await { !AppPlayback.playing().containsValue("m1") }
        awaitValue { ViewModelProvider(player)[WatchListViewModel::class.java].saveRes.value }
        find<View>(main, R.id.play_content).performClick()
        assertEquals("1000", awaitValue { shadowOf(main).nextStartedActivity }.getStringExtra("startsAt"))
    }

    @Test
    fun thePlayTrackingThatTheServerTakesIsNoError() {
        val main = home(ACTIVE)
        play(main, 0)
        val providers = find<RecyclerView>(main, R.id.provider_recycle)
        providers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.provider_img).performClick()
        // The server takes it with an empty answer.
        await { AppPlayback.playing().containsValue("m1") }
        val track = ViewModelProvider(providers.findFragment<Fragment>())[PollViewModel::class.java]
        await { track.loading.value == false }
        assertNull(track.error.value)
    }

    @Test
    fun aTitleOutsideTheCustomersPackIsNotPlayed() {
        val main = home(INACTIVE)
        railItem(main, "Popular Movies", 1).performClick()
        await { find<TextView>(main, R.id.details_title).text.toString() == "Monsoon Nights" }
        find<View>(main, R.id.play_content).performClick()
        val dialog = awaitValue { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("Subscribe to a pack to watch Monsoon Nights",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aPartnersTitleOpensThePartnersApp() {
        val intent = play(home(ACTIVE), 2)
        assertEquals("zee5://www.zee5.com/movies/details/city-of-kites/m3?partner=playbox&user=100001", intent.data.toString())
    }

    @Test
    fun withoutThePartnersAppItsStorePageOpens() {
        val main = home(ACTIVE)
        // Only the store can open links here: the partner's app is not installed.
        shadowOf(app).checkActivities(true)
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.graymatrix.did"))
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        assertEquals(store.data, play(main, 2).data)
    }

    @Test
    fun aYouTubeTitleOpensTheYouTubePlayer() {
        val main = home(ACTIVE)
        railItem(main, "Everything", 4).performClick()
        await { find<TextView>(main, R.id.details_title).text.toString() == "Trailer Talk" }
        find<View>(main, R.id.play_content).performClick()
        val intent = awaitValue { shadowOf(main).nextStartedActivity }
        assertEquals(YoutubePlayerActivity::class.java.name, intent.component?.className)
        assertEquals("trailerTalk01", intent.getStringExtra("url"))
    }

    /** Opens the details sheet of a popular movie, taps play and returns what was started. */
    private fun play(main: androidx.appcompat.app.AppCompatActivity, index: Int): Intent {
        railItem(main, "Popular Movies", index).performClick()
        await { navController(main).currentDestination?.id == R.id.detailsFragment }
        await { find<TextView>(main, R.id.details_title).text.isNotEmpty() }
        find<View>(main, R.id.play_content).performClick()
        return awaitValue { shadowOf(main).nextStartedActivity }
    }

    private fun decoder(mime: String, format: MediaFormat, profile: Int, level: Int) {
        val name = "stand-in.$mime"
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(format)
            .setProfileLevels(arrayOf(CodecProfileLevel().also { it.profile = profile; it.level = level }))
            .apply { if (mime.startsWith("video")) setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)) }
            .build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities).build())
        // Video frames pass through; audio comes out as silence, whole 16-bit samples.
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output ->
            if (mime.startsWith("video")) output.put(input) else { input.position(input.limit()); output.put(ByteArray(4096)) }
        })
    }
}
