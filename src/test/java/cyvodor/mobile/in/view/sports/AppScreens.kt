package cyvodor.mobile.`in`.view.sports

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.SplashScreenActivity
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import standin.Backend
import java.time.Duration

/** The program's start for the sports, shorts, streams and podcast tests, and waiting on its screens. */
object AppScreens {
    /** Customers of the stand-in's store: one with an active pack, one without. */
    const val ACTIVE = "9876543210"
    const val INACTIVE = "9123456780"

    private var service: ServiceController<PlaybackService>? = null

    /**
     * A signed-out device (with its device id) and the backend stand-in running; the host binds the
     * podcast service as a device would.
     */
    fun reset() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        SharedPreferencesHelper(app).Logout()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        service = Robolectric.buildService(PlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java), service!!.get().onBind(null))
    }

    /** Hands a start of the podcast service to it, as the system would; its player. */
    fun play(start: Intent): ExoPlayer {
        service!!.withIntent(start).startCommand(0, 1)
        return service!!.get().exoPlayer!!
    }

    /** Stops the podcast service, which ends its media session. */
    fun release() {
        service?.destroy()
    }

    /** Signs the customer in as the app stores it, starts the program and waits for the home page. */
    fun home(phone: String): AppCompatActivity {
        SharedPreferencesHelper(RuntimeEnvironment.getApplication()).run { saveIsVerified(true); savePhone(phone); saveIsTour(true) }
        val splash = shadowOf(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        awaitValue { splash.peekNextStartedActivity() }
        val main = Robolectric.buildActivity(MainActivity::class.java, splash.nextStartedActivity).setup().get()
        await { nav(main).currentDestination?.id == R.id.dashboardFragment }
        return main
    }

    fun nav(main: AppCompatActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun await(condition: () -> Boolean) {
        awaitValue { condition().takeIf { it } }
    }

    /** Runs the main looper until the value is there (or 20 s pass). */
    fun <T> awaitValue(value: () -> T?): T {
        repeat(400) {
            value()?.let { return it }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return value() ?: throw AssertionError("timed out")
    }

    /** The next screen the activity started, once it is of this class. */
    fun started(main: AppCompatActivity, screen: Class<*>) = awaitValue {
        shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == screen.name }
    }

    fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    fun shown(main: AppCompatActivity, id: Int, text: String): TextView = awaitValue {
        views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.id == id && it.isShown && it.text.toString() == text }
    }
}
