package cyvodor.mobile.`in`

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import java.time.Duration

/** The program's start: splash, version check against the stand-in, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun backend() {
        Backend.start()
    }

    @Test
    fun splashChecksTheVersionAndOpensMainActivity() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = awaitStarted(splash)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aForcedUpgradeBlocksTheAppBehindADialog() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "0.9"
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val dialog = awaitDialog()
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("update", ignoreCase = true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aFailedVersionCheckStillOpensMainActivity() {
        val context = RuntimeEnvironment.getApplication()
        // The stand-in refuses a check without a version (400).
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = ""
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, awaitStarted(splash)?.component?.className)
    }

    @Test
    fun leavingTheSplashBeforeTheVersionCheckAnswersOpensNothing() {
        // The version check is held until the splash is gone.
        val check = TestScheduler()
        RxJavaPlugins.setNewThreadSchedulerHandler { check }
        try {
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
            splash.pause().stop().destroy()
            check.triggerActions()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertNull(shadowOf(splash.get()).nextStartedActivity)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    companion object {
        /** Runs the main looper until the splash starts the next screen (or 20 s pass). */
        fun awaitStarted(activity: Activity): Intent? {
            repeat(400) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                shadowOf(activity).peekNextStartedActivity()?.let { return shadowOf(activity).nextStartedActivity }
            }
            return null
        }

        fun awaitDialog(): AlertDialog {
            repeat(400) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { return it }
            }
            throw AssertionError("no dialog")
        }
    }
}
