package cyvodor.mobile.`in`.view.sports

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.view.sports.AppScreens.ACTIVE
import cyvodor.mobile.`in`.view.sports.AppScreens.INACTIVE
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.sports.AppScreens.home
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.recreated
import cyvodor.mobile.`in`.view.sports.AppScreens.shown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The podcasts from the program's start (my list's music tab) against the podcast stand-in
 * (stubs/backend/data/sports/podcasts.json): an episode plays in the podcast service, whose
 * player the home page's mini-player then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class PodcastsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = AppScreens.reset()

    @After
    fun stop() = AppScreens.release()

    @Test
    fun anEpisodePlaysInThePodcastServiceAndTheHomeMiniPlayerShowsIt() {
        val main = podcasts(ACTIVE)
        assertEquals(listOf("Tales by the Lamp", "Chai Break"), titles(main))
        podcast(main, "Tales by the Lamp").performClick()
        val episodes = details(main, "Tales by the Lamp")
        episodes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { main.findViewById<View>(R.id.botton_linear).visibility == View.VISIBLE }
        val start = awaitValue { shadowOf(app).nextStartedService?.takeIf { it.hasExtra("url") } }
        assertEquals("https://cdn.example/media/audio/episode.aac", start.getStringExtra("url"))
        assertEquals("The River Bride", start.getStringExtra("title"))
        val player = AppScreens.play(start)
        await { player.isPlaying }

        navController(main).popBackStack(R.id.dashboardFragment, false)
        await { main.findViewById<View>(R.id.podcast_linear)?.visibility == View.VISIBLE }
        assertEquals("The River Bride", main.findViewById<View>(R.id.podcast_fragment)
            .findViewById<TextView>(R.id.currentMediaTitle).text.toString())
        main.findViewById<View>(R.id.podcast_fragment).findViewById<View>(R.id.playPauseButton).performClick()
        assertTrue(!player.isPlaying)
    }

    @Test
    fun playPauseTappedBeforeThePlayerHasBoundIsIgnored() {
        val main = podcasts(ACTIVE)
        podcast(main, "Tales by the Lamp").performClick()
        details(main, "Tales by the Lamp").findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The looper runs only until the mini player is shown, so the service has not bound yet.
        val mini = main.findViewById<ViewGroup>(R.id.audio_fragment)
        repeat(50) { if (mini.childCount == 0) shadowOf(Looper.getMainLooper()).runOneTask() }
        mini.findViewById<View>(R.id.playPauseButton).performClick()
        val player = AppScreens.play(awaitValue { shadowOf(app).nextStartedService?.takeIf { it.hasExtra("url") } })
        await { player.isPlaying }
    }

    @Test
    fun aPlayingEpisodeKeepsPlayingAndShowsItsPlayerAgainWhenTheActivityIsRecreated() {
        val main = podcasts(ACTIVE)
        podcast(main, "Tales by the Lamp").performClick()
        details(main, "Tales by the Lamp").findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = AppScreens.play(awaitValue { shadowOf(app).nextStartedService?.takeIf { it.hasExtra("url") } })
        await { player.isPlaying }
        val again = recreated(main)
        await { again.findViewById<View>(R.id.botton_linear)?.visibility == View.VISIBLE }
        assertTrue(player.isPlaying)
    }

    @Test
    fun anotherEpisodeStartsAtItsBeginningNotWhereTheLastOneWasPaused() {
        val main = podcasts(ACTIVE)
        podcast(main, "Tales by the Lamp").performClick()
        details(main, "Tales by the Lamp").findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val start = awaitValue { shadowOf(app).nextStartedService?.takeIf { it.hasExtra("url") } }
        val player = AppScreens.play(start)
        await { player.isPlaying }
        player.seekTo(500)
        player.pause()
        AppScreens.play(Intent(start).putExtra("url", "https://cdn.example/media/audio/episode.aac?episode=1101"))
        assertEquals(0L, player.currentPosition)
    }

    @Test
    fun withoutAnActivePackAnEpisodeAsksToSubscribe() {
        val main = podcasts(INACTIVE)
        podcast(main, "Chai Break").performClick()
        details(main, "Chai Break").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = awaitValue { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("active subscription to access the podcasts"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.botton_linear).visibility)
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.hasExtra("url") })
    }

    @Test
    fun aCategorysSeeAllListsItsPodcastsInEveryLanguage() {
        val main = podcasts(ACTIVE)
        row(main, "Stories").findViewById<View>(R.id.see_all_btn).performClick()
        await { navController(main).currentDestination?.id == R.id.podcastsMoreFragment }
        val grid = awaitValue { main.findViewById<RecyclerView>(R.id.podcast_see_all_recycle)?.takeIf { it.adapter?.itemCount == 2 } }
        assertEquals("Stories", main.findViewById<TextView>(R.id.podcast_see_all_title).text.toString())
        awaitValue { grid.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.contentImage).performClick()
        details(main, "City Walks")
    }

    /** The podcast page as my list's music tab opens it. */
    private fun podcasts(phone: String): AppCompatActivity {
        val main = home(phone)
        navController(main).navigate(R.id.mylist)
        awaitValue { main.findViewById<BottomNavigationView>(R.id.mylist_navigation) }.selectedItemId = R.id.Music_menu
        await { navController(main).currentDestination?.id == R.id.podcastsFragment }
        awaitValue { main.findViewById<RecyclerView>(R.id.podcast_recycle)?.takeIf { it.adapter!!.itemCount == 2 } }
        return main
    }

    private fun row(main: AppCompatActivity, title: String): View =
        generateSequence(shown(main, R.id.title_movie_txt, title) as View) { it.parent as? View }.first { (it.parent as? View) is RecyclerView }

    private fun titles(main: AppCompatActivity): List<String> = listOf("Stories", "Comedy").map {
        awaitValue { row(main, it).findViewById<RecyclerView>(R.id.movie_scroll).findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<TextView>(R.id.contentTitle).text.toString()
    }

    private fun podcast(main: AppCompatActivity, title: String): View =
        generateSequence(shown(main, R.id.contentTitle, title) as View) { it.parent as? View }
            .first { (it.parent as? View) is RecyclerView }.findViewById(R.id.contentImage)

    /** The podcast's page, once it shows its title, and its episode list. */
    private fun details(main: AppCompatActivity, title: String): RecyclerView {
        await { navController(main).currentDestination?.id == R.id.podcastDetailsFragment }
        shown(main, R.id.covertitle, title)
        return awaitValue { main.findViewById<RecyclerView>(R.id.episode_recycle)?.takeIf { it.findViewHolderForAdapterPosition(0) != null } }
    }
}
