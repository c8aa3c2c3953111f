package cyvodor.mobile.`in`.view.sports

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.view.sports.AppScreens.ACTIVE
import cyvodor.mobile.`in`.view.sports.AppScreens.INACTIVE
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.sports.AppScreens.home
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The shorts player from the program's start against the shorts stand-in
 * (stubs/backend/data/sports/shorts.json): a series plays episode after episode, fetching more at
 * its end, and a series that needs a pack asks to subscribe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class ShortsTest {
    @Before
    fun start() = AppScreens.reset()

    @After
    fun stop() = AppScreens.release()

    @Test
    fun aSeriesPlaysItsEpisodesAndFetchesMoreAtItsEnd() {
        val main = home(ACTIVE)
        val pager = shorts(main, "sh1")
        val list = pager.getChildAt(0) as RecyclerView
        await { list.adapter?.itemCount == 3 }
        val playing = awaitValue {
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<PlayerView>(R.id.shorts_player)?.player?.currentMediaItem
        }
        assertEquals("https://cdn.example/media/hls/master.m3u8", playing.localConfiguration!!.uri.toString())
        pager.setCurrentItem(2, false)
        await { list.adapter?.itemCount == 5 }
    }

    @Test
    fun withoutAnActivePackASeriesThatNeedsOneAsksToSubscribe() {
        val main = home(INACTIVE)
        shorts(main, "sh2")
        val dialog = awaitValue { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("Subscribe to a pack to watch Night Shift: Ward Nine",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        await { navController(main).currentDestination?.id == R.id.subscriptionFragment }
    }

    /** The shorts player on a series, as the shorts list opens it. */
    private fun shorts(main: AppCompatActivity, series: String): ViewPager2 {
        navController(main).navigate(R.id.playShortsFragment, Bundle().apply {
            putString("contentId", series)
            putString("typeId", "98")
            putString("title", series)
        })
        return awaitValue { main.findViewById<ViewPager2>(R.id.playshorts_pager) }
    }
}
