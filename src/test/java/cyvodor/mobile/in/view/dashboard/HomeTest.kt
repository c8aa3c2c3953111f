package cyvodor.mobile.`in`.view.dashboard

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.SplashScreenActivity
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import standin.Backend
import java.time.Duration

/**
 * Home, browse, see-all pages, search and my list from the program's start, against the content
 * stand-in's catalogue (stubs/backend/data/content).
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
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
    fun theHomePageShowsItsRails() {
        val main = home(ACTIVE)
        // The dashboard publishes the rows it built for the activity's other screens.
        val rows = awaitValue { ViewModelProvider(main)[UtilsViewModel::class.java].homecontents.value }
        assertEquals(listOf("Featured", "", "Providers", "Popular Movies", "Shows", "Latest Episodes",
            "Browse by Language", "Everything"), rows.map { it.text.title })
        assertEquals(4, rail(main, "Providers").adapter!!.itemCount)
        assertEquals(5, rail(main, "Popular Movies").adapter!!.itemCount)
        // The partner apps' sign-in queries are kept for their hand-off.
        await { prefs.getZee5() == "partner=playbox&user=100001" }
    }

    @Test
    fun theHomePageShowsItsRailsAgainWhenTheActivityIsRecreated() {
        val main = home(ACTIVE)
        val rows = ViewModelProvider(main)[UtilsViewModel::class.java].homecontents.value!!.size
        // As on a rotation: a new activity and home page, over the rows the activity kept.
        main.recreate()
        val again = awaitValue {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().firstOrNull { it !== main }
        }
        idle()
        assertEquals(rows, find<RecyclerView>(again, R.id.recycle_home).adapter!!.itemCount)
        assertEquals(5, rail(again, "Popular Movies").adapter!!.itemCount)
    }

    @Test
    fun theToolbarMenuAndTheProfileTabOpenTheProfile() {
        val main = home(ACTIVE)
        val nav = navController(main)
        find<MaterialToolbar>(main, R.id.topAppBar).menu.performIdentifierAction(R.id.notificationMenu, 0)
        await { nav.currentDestination?.id == R.id.profileFragment }
        nav.popBackStack()
        find<BottomNavigationView>(main, R.id.bottom_navigation).selectedItemId = R.id.profile_menu
        await { nav.currentDestination?.id == R.id.profileFragment }
    }

    @Test
    fun theFeaturedBannerStopsTurningOnceTheHomePageIsLeft() {
        val main = home(ACTIVE)
        val pager = row(main, "Featured").findViewById<ViewPager>(R.id.viewPager)
        navController(main).navigate(R.id.profileFragment)
        await { !pager.isAttachedToWindow }
        // A turn posted before the page was left may still run once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val page = pager.currentItem
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(page, pager.currentItem)
    }

    @Test
    fun aPromoCodeIsClaimedFromTheHomePage() {
        prefs.saveIsPromo(true)
        val main = home(INACTIVE)
        // The promo row comes after the first row and the ads row.
        val page = find<RecyclerView>(main, R.id.recycle_home)
        val code = awaitValue {
            page.scrollToPosition(2)
            page.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<EditText>(R.id.promo_txt)?.takeIf { it.isShown }
        }
        val claim = (code.parent as View).findViewById<View>(R.id.claim_btn)
        code.setText("ab")
        claim.performClick()
        assertEquals("Please enter atleast three characters", ShadowToast.getTextOfLatestToast())
        code.setText("welcome50")
        claim.performClick()
        val restart = awaitValue { shadowOf(main).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals("Promo claimed: 50% off your first pack", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTappedItemOpensWhatItsTypeCallsFor() {
        val main = home(ACTIVE)
        val nav = navController(main)
        railItem(main, "Popular Movies", 0).performClick()
        await { nav.currentDestination?.id == R.id.detailsFragment }
        nav.popBackStack()

        railItem(main, "Shows", 0).performClick()
        await { nav.currentDestination?.id == R.id.detailsPageFragment }
        assertEquals("s1", nav.currentBackStackEntry!!.arguments!!.getString("content"))
        nav.popBackStack(R.id.dashboardFragment, false)

        railItem(main, "Latest Episodes", 0).performClick()
        val player = awaitValue { shadowOf(main).nextStartedActivity }
        assertEquals(FullScreenPlayer::class.java.name, player.component?.className)
        assertEquals("https://cdn.example/media/hls/master.m3u8", player.getStringExtra("url"))
        assertEquals("e1", player.getStringExtra("contentId"))

        railItem(main, "Providers", 2).performClick()
        await { nav.currentDestination?.id == R.id.filterByLanguageFragment }
        assertEquals("provider-119", nav.currentBackStackEntry!!.arguments!!.getString("moreQuery"))
    }

    @Test
    fun aProviderPageAndALanguagePageListTheirTitles() {
        val main = home(ACTIVE)
        val nav = navController(main)
        railItem(main, "Providers", 0).performClick()
        await { nav.currentDestination?.id == R.id.filterByLanguageFragment && texts(main).contains("Movies on PlayBox Originals") }
        assertEquals("PlayBox Originals", find<TextView>(main, R.id.lang_title).text.toString())
        assertEquals(5, rail(main, "Movies on PlayBox Originals").adapter!!.itemCount)
        assertEquals(2, rail(main, "Shows on PlayBox Originals").adapter!!.itemCount)

        nav.popBackStack()
        railItem(main, "Browse by Language", 2).performClick()
        await { texts(main).contains("Tamil Movies") }
        assertTrue(texts(main).containsAll(listOf("Desert Drive", "Night Market")))
        assertTrue(!texts(main).contains("Tamil Shows") && !texts(main).contains("The River Song"))
    }

    @Test
    fun aLanguageWithNoTitlesShowsTheEmptyMessage() {
        val main = home(ACTIVE)
        val nav = navController(main)
        nav.navigate(R.id.filterByLanguageFragment, Bundle().apply {
            putString("page", "language")
            putString("moreQuery", "lang=bn")
            putString("name", "Bangla")
        })
        await { find<Button>(main, R.id.error_text)?.visibility == View.VISIBLE }
        assertEquals(0, find<RecyclerView>(main, R.id.recycle_filter).adapter?.itemCount ?: 0)
    }

    @Test
    fun seeAllPagesThroughARail() {
        val main = home(ACTIVE)
        val nav = navController(main)
        seeAll(main, "Everything")
        await { nav.currentDestination?.id == R.id.morePageFragment }
        val grid = find<RecyclerView>(main, R.id.see_all_recycle)
        await { grid.adapter?.itemCount == 10 }
        assertEquals("Everything", find<TextView>(main, R.id.see_all_title).text.toString())
        drag(grid)
        await { grid.adapter?.itemCount == 11 }
    }

    @Test
    fun aDragDownAtTheTopOfSeeAllLoadsNoPage() {
        val main = home(ACTIVE)
        seeAll(main, "Everything")
        await { navController(main).currentDestination?.id == R.id.morePageFragment }
        val grid = find<RecyclerView>(main, R.id.see_all_recycle)
        await { grid.adapter?.itemCount == 10 }
        drag(grid, 400f)
        repeat(20) { Thread.sleep(50); idle() }
        assertEquals(10, grid.adapter?.itemCount)
    }

    @Test
    fun theLanguagePagesSeeAllListsThatLanguagesTitles() {
        val main = home(ACTIVE)
        val nav = navController(main)
        railItem(main, "Browse by Language", 0).performClick()
        await { texts(main).contains("Hindi Movies") }
        seeAll(main, "Hindi Movies")
        await { nav.currentDestination?.id == R.id.moreFragment }
        val grid = find<RecyclerView>(main, R.id.see_all_recycle)
        await { (grid.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Monsoon Nights", "Old Harbour", "The River Song"), titles(grid).sorted())
    }

    @Test
    fun searchFindsTitlesByNameAndOpensOne() {
        val main = home(ACTIVE)
        val nav = navController(main)
        val field = find<TextInputLayout>(main, R.id.search_edt)
        field.editText!!.setText("kitchen")
        field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        await { nav.currentDestination?.id == R.id.searchFragment }
        val grid = find<RecyclerView>(main, R.id.search_recycle)
        await { grid.adapter?.itemCount == 4 }
        find<TabLayout>(main, R.id.search_tabLayout).getTabAt(2)!!.select()
        await { grid.adapter?.itemCount == 1 }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.contentImage).performClick()
        await { nav.currentDestination?.id == R.id.detailsPageFragment }
        assertEquals("s1", nav.currentBackStackEntry!!.arguments!!.getString("content"))
    }

    @Test
    fun anEmptySearchShowsNothingAndASearchWithoutMatchesShowsNoTitles() {
        val main = home(ACTIVE)
        val nav = navController(main)
        find<TextInputLayout>(main, R.id.search_edt).findViewById<View>(
            com.google.android.material.R.id.text_input_end_icon).performClick()
        await { nav.currentDestination?.id == R.id.searchFragment }
        val field = find<TextInputLayout>(main, R.id.search_edt).editText!!
        assertEquals("", field.text.toString())
        field.setText("ki")
        assertEquals(View.GONE, find<RecyclerView>(main, R.id.search_recycle).visibility)

        field.setText("zzz")
        val grid = find<RecyclerView>(main, R.id.search_recycle)
        assertEquals(View.VISIBLE, grid.visibility)
        repeat(10) { idle() }
        assertEquals(0, grid.adapter!!.itemCount)
    }

    @Test
    fun myListShowsWhatWasWatchedAndRemovesIt() {
        val main = home(ACTIVE)
        val nav = navController(main)
        // Watching a movie and leaving the player puts it on the user's list.
        railItem(main, "Popular Movies", 4).performClick()
        await { nav.currentDestination?.id == R.id.detailsFragment }
        await { find<TextView>(main, R.id.details_title).text.toString() == "Old Harbour" }
        find<View>(main, R.id.play_content).performClick()
        val playing = awaitValue { shadowOf(main).nextStartedActivity }
        Robolectric.buildActivity(FullScreenPlayer::class.java, playing).setup().pause().stop().destroy()
        repeat(20) { Thread.sleep(50); idle() }
        nav.popBackStack(R.id.dashboardFragment, false)

        nav.navigate(R.id.mylist)
        val grid = find<RecyclerView>(main, R.id.mylist_recycle)
        await { grid.adapter?.itemCount == 1 }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.del_mylist).performClick()
        await { grid.adapter?.itemCount == 0 && find<View>(main, R.id.mylist_txt).visibility == View.VISIBLE }
    }

    companion object {
        /** Customers of the stand-in's store: one with an active pack, one without. */
        const val ACTIVE = "9876543210"
        const val INACTIVE = "9123456780"
        const val DEVICE = "device-1"

        /** What a device gives the app: its id, and the permissions it asks for, granted. */
        fun hostOf(app: Application) {
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
            shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.POST_NOTIFICATIONS)
        }

        /** The host binds the dashboard to the podcast player service as a device would. */
        fun bindPodcastService(): ServiceController<PlaybackService> {
            val app = RuntimeEnvironment.getApplication()
            val service = Robolectric.buildService(PlaybackService::class.java).create()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, PlaybackService::class.java), service.get().onBind(null))
            return service
        }

        /** Signs the customer in as the app stores it and waits for the dashboard's rails. */
        fun home(phone: String): AppCompatActivity {
            val prefs = SharedPreferencesHelper(RuntimeEnvironment.getApplication())
            prefs.saveIsVerified(true)
            prefs.savePhone(phone)
            prefs.saveIsTour(true)
            val main = startApp()
            await { navController(main).currentDestination?.id == R.id.dashboardFragment }
            awaitValue { ViewModelProvider(main)[UtilsViewModel::class.java].homecontents.value }
            idle()
            return main
        }

        /** The program's start: the splash checks the version, then MainActivity shows its first screen. */
        fun startApp(): AppCompatActivity {
            val splash = shadowOf(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
            awaitValue { splash.peekNextStartedActivity() }
            return Robolectric.buildActivity(MainActivity::class.java, splash.nextStartedActivity).setup().get()
        }

        /** As on a rotation: the activity made anew over the state it saved, once it is resumed. */
        fun recreated(main: AppCompatActivity): AppCompatActivity {
            main.recreate()
            return awaitValue {
                ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().firstOrNull { it !== main }
            }
        }

        /** A view of the screen of the current destination (a fragment or a dialog), once it is shown. */
        fun <T : View> find(main: AppCompatActivity, id: Int): T = awaitValue {
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val screen = when (val destination = host.navController.currentDestination) {
                is FragmentNavigator.Destination -> destination.className
                is DialogFragmentNavigator.Destination -> destination.className
                else -> null
            }
            host.childFragmentManager.fragments.lastOrNull { it.javaClass.name == screen && it.isResumed }?.view?.findViewById<T>(id)
        }

        fun texts(main: AppCompatActivity): List<String> =
            views(main.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

        /** The row (an item view of the page's list) whose heading is this, scrolled into view. */
        fun row(main: AppCompatActivity, title: String): View = awaitValue {
            val page = views(main.window.decorView).filterIsInstance<RecyclerView>()
                .firstOrNull { it.id == R.id.recycle_home || it.id == R.id.recycle_filter }
            (0 until (page?.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                page!!.scrollToPosition(position)
                idle()
                page.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { row ->
                    views(row).any { it is TextView && it.id == R.id.title_movie_txt && it.text.toString() == title }
                }
            }
        }

        /** The list of a row's items. */
        fun rail(main: AppCompatActivity, title: String): RecyclerView = row(main, title).findViewById(R.id.movie_scroll)

        fun railItem(main: AppCompatActivity, title: String, index: Int): View {
            val rail = rail(main, title)
            rail.scrollToPosition(index)
            return awaitValue { rail.findViewHolderForAdapterPosition(index)?.itemView }
        }

        fun seeAll(main: AppCompatActivity, title: String) {
            row(main, title).findViewById<View>(R.id.see_all_btn).performClick()
        }

        fun titles(grid: RecyclerView): List<String> =
            (0 until grid.childCount).flatMap { i -> views(grid.getChildAt(i)).filterIsInstance<TextView>() }
                .filter { it.id == R.id.contentTitle || it.id == R.id.title }.map { it.text.toString() }

        /** A finger drag up the list (down it, with a positive distance). */
        fun drag(list: RecyclerView, distance: Float = -400f) {
            val time = SystemClock.uptimeMillis()
            val x = list.width / 2f
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 600f, 0))
            for (step in 1..10) {
                list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, 600f + step * distance / 10, 0))
            }
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, 600f + distance, 0))
        }

        fun views(view: View): List<View> =
            if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

        fun navController(activity: AppCompatActivity): NavController =
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        fun idle() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        /** Runs the main looper until the condition holds (or 20 s pass). */
        fun await(condition: () -> Boolean) {
            awaitValue { condition().takeIf { it } }
        }

        /** Runs the main looper until the value is there (or 20 s pass). */
        fun <T> awaitValue(value: () -> T?): T {
            repeat(400) {
                value()?.let { return it }
                Thread.sleep(50)
                idle()
            }
            return value() ?: throw AssertionError("timed out")
        }
    }
}
