package cyvodor.mobile.`in`.view.sports

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.ExoPlayer
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.startApp
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.views
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import standin.Backend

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
        val main = startApp()
        await { navController(main).currentDestination?.id == R.id.dashboardFragment }
        return main
    }

    /** The next screen the activity started, once it is of this class. */
    fun started(main: AppCompatActivity, screen: Class<*>) = awaitValue {
        shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == screen.name }
    }

    fun shown(main: AppCompatActivity, id: Int, text: String): TextView = awaitValue {
        views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.id == id && it.isShown && it.text.toString() == text }
    }
}
