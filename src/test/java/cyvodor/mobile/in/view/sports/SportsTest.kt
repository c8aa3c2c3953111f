package cyvodor.mobile.`in`.view.sports

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.view.sports.AppScreens.ACTIVE
import cyvodor.mobile.`in`.view.sports.AppScreens.INACTIVE
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.sports.AppScreens.home
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.recreated
import cyvodor.mobile.`in`.view.sports.AppScreens.shown
import cyvodor.mobile.`in`.view.sports.AppScreens.started
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The sports screens from the program's start against the sports stand-in
 * (stubs/backend/data/sports): a live match plays only with an active pack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class SportsTest {
    @Before
    fun start() = AppScreens.reset()

    @After
    fun stop() = AppScreens.release()

    @Test
    fun theSportsTabPlaysALiveMatchAndAHighlight() {
        val main = sportsTab(ACTIVE)
        item(main, "Cricket matches", 0).performClick()
        assertEquals("https://cdn.example/media/hls/master.m3u8", started(main, FullScreenPlayer::class.java).getStringExtra("url"))
        item(main, "Cricket highlights", 0).performClick()
        assertEquals("https://cdn.example/media/video.mp4", started(main, FullScreenPlayer::class.java).getStringExtra("url"))
    }

    @Test
    fun withoutAnActivePackALiveMatchAsksToSubscribeAndAHighlightIsRefused() {
        val main = sportsTab(INACTIVE)
        item(main, "Cricket matches", 0).performClick()
        val dialog = awaitValue { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(message(dialog).contains("active subscription"))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        started(main, SubscriptionActivity::class.java)
        dialog.dismiss()

        item(main, "Cricket highlights", 0).performClick()
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it !== dialog && it.isShowing } == true }
        assertEquals("Subscribe to a pack to watch India vs Australia: Highlights", message(ShadowDialog.getLatestDialog() as AlertDialog))
    }

    @Test
    fun theSportsTabShowsItsRowsAgainWhenTheActivityIsRecreated() {
        val main = sportsTab(ACTIVE)
        item(main, "Cricket matches", 0)
        item(recreated(main), "Cricket matches", 0)
    }

    @Test
    fun aPlayedMatchAndHighlightDoNotPlayAgainWhenTheActivityIsRecreated() {
        val main = sportsTab(ACTIVE)
        item(main, "Cricket matches", 0).performClick()
        started(main, FullScreenPlayer::class.java)
        item(main, "Cricket highlights", 0).performClick()
        started(main, FullScreenPlayer::class.java)
        val again = recreated(main)
        item(again, "Cricket matches", 0)
        assertTrue(generateSequence { shadowOf(again).nextStartedActivity }.none { it.component?.className == FullScreenPlayer::class.java.name })
    }

    @Test
    fun aRowsSeeAllListsTheGamesMatchesAndHighlights() {
        val main = sportsTab(ACTIVE)
        row(main, "Cricket matches").findViewById<View>(R.id.see_all_btn).performClick()
        await { navController(main).currentDestination?.id == R.id.moreSportsFragment }
        await { main.findViewById<TextView>(R.id.title_txt)?.text?.toString() == "India vs Australia" }
        assertEquals("Cricket matches", main.findViewById<TextView>(R.id.sports_title).text.toString())
        assertEquals(4, main.findViewById<RecyclerView>(R.id.sport_recycle).adapter!!.itemCount)
    }

    @Test
    fun theHomeSportsMenuListsEachGamesMatches() {
        val main = home(ACTIVE)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.sport_menu
        await { navController(main).currentDestination?.id == R.id.sportFragment }
        val tabs = awaitValue { main.findViewById<TabLayout>(R.id.sports_tabLayout)?.takeIf { it.tabCount == 2 } }
        val list = main.findViewById<RecyclerView>(R.id.sports_recycle)
        await { list.adapter?.itemCount == 3 }
        tabs.getTabAt(1)!!.select()
        await { list.adapter?.itemCount == 2 }
        val card = awaitValue { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Mumbai City vs Goa", card.findViewById<TextView>(R.id.sports_title).text.toString())
        card.performClick()
        assertEquals("https://cdn.example/media/hls/master.m3u8", started(main, FullScreenPlayer::class.java).getStringExtra("url"))
    }

    /** The sports tab screen (as the other screens' sport_menu opens it) on its first game. */
    private fun sportsTab(phone: String): AppCompatActivity {
        val main = home(phone)
        navController(main).navigate(R.id.tabSportsFragment)
        val tabs = awaitValue { main.findViewById<TabLayout>(R.id.sports_tabLayout)?.takeIf { it.tabCount == 2 } }
        assertEquals("Cricket", tabs.getTabAt(0)!!.text)
        tabs.getTabAt(0)!!.select()
        return main
    }

    private fun row(main: AppCompatActivity, title: String): View =
        generateSequence(shown(main, R.id.title_movie_txt, title) as View) { it.parent as? View }.first { (it.parent as? View) is RecyclerView }

    private fun item(main: AppCompatActivity, title: String, index: Int): View = awaitValue {
        row(main, title).findViewById<RecyclerView>(R.id.movie_scroll).findViewHolderForAdapterPosition(index)?.itemView
    }

    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()}
