package cyvodor.mobile.`in`.view.sports

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.view.livetv.StreamsActivity
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel
import cyvodor.mobile.`in`.view.sports.AppScreens.ACTIVE
import cyvodor.mobile.`in`.view.sports.AppScreens.INACTIVE
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.sports.AppScreens.home
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import cyvodor.mobile.`in`.view.sports.AppScreens.started
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The streams feed from the program's start against the content stand-in's streams page: the item
 * in view plays inline, and a tapped item opens the feed full screen, where paid items need a pack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class StreamsTest {
    @Before
    fun start() = AppScreens.reset()

    @After
    fun stop() = AppScreens.release()

    @Test
    fun theFeedPlaysItsFirstItemInlineAndOpensATappedOneFullScreen() {
        val main = home(ACTIVE)
        val feed = feed(main)
        val inline = awaitValue {
            feed.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<PlayerView>(R.id.playerView)
                ?.takeIf { it.visibility == View.VISIBLE && it.player?.currentMediaItem != null }
        }
        assertEquals("https://cdn.example/media/hls/master.m3u8", inline.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        feed.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals("https://cdn.example/media/video.mp4", mediaOf(fullScreen(main), 3))
    }

    @Test
    fun withoutAnActivePackAPaidItemIsRefusedFullScreen() {
        val main = home(INACTIVE)
        feed(main).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        fullScreen(main)
        val dialog = awaitValue { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("Subscribe to a pack to watch Monsoon Nights", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun theFullScreenFeedListsEachItemOnceAfterARotation() {
        val main = home(ACTIVE)
        feed(main).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val streams = Robolectric.buildActivity(StreamsActivity::class.java, started(main, StreamsActivity::class.java)).setup()
        awaitValue { streams.get().findViewById<ViewPager2>(R.id.pager).adapter?.takeIf { it.itemCount == 4 } }
        val page = ViewModelProvider(streams.get())[LiveTvViewModel::class.java].ottPage
        val shown = page.value
        streams.recreate()
        // The new screen shows the kept page, then the page it asks for again.
        await { page.value !== shown }
        assertEquals(4, streams.get().findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
    }

    /** The streams page's feed, as the streams destination shows it. */
    private fun feed(main: AppCompatActivity): RecyclerView {
        navController(main).navigate(R.id.streamsFragment, Bundle().apply { putString("pageId", "697b39820284193941024c32") })
        return awaitValue { main.findViewById<RecyclerView>(R.id.recycle_stream)?.takeIf { it.adapter?.itemCount == 4 } }
    }

    private fun fullScreen(main: AppCompatActivity): ViewPager2 {
        val streams = Robolectric.buildActivity(StreamsActivity::class.java, started(main, StreamsActivity::class.java)).setup().get()
        return streams.findViewById(R.id.pager)
    }

    /** What the full-screen page plays, once it is the current page and plays. */
    private fun mediaOf(pager: ViewPager2, position: Int): String = awaitValue {
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView
            ?.findViewById<PlayerView>(R.id.streams_player)?.player?.currentMediaItem?.localConfiguration?.uri?.toString()
            ?.takeIf { pager.currentItem == position }
    }
}
