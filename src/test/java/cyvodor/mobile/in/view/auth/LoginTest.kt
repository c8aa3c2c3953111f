package cyvodor.mobile.`in`.view.auth

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.SplashScreenActivity
import cyvodor.mobile.`in`.service.PlaybackService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.idle
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import standin.AppLogin
import standin.Backend
import java.time.Duration

/** Sign-in from the program's start: phone, one-time code, and where a signed-in user goes. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val prefs get() = SharedPreferencesHelper(RuntimeEnvironment.getApplication())

    @Before
    fun start() = reset()

    @After
    fun stop() = finish()

    @Test
    fun aPhoneAndItsOneTimeCodeSignTheUserIn() {
        val main = startApp()
        val nav = navController(main)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)

        sendCode(main, "9000000001")
        await { nav.currentDestination?.id == R.id.OTPFragment }
        assertEquals("+91 9000000001", main.findViewById<TextView>(R.id.phone_number_cc).text.toString())

        main.findViewById<EditText>(R.id.otp_view).setText(AppLogin.sentCode("9000000001"))
        // A new customer has chosen no languages yet.
        await { nav.currentDestination?.id == R.id.languageFragment }
        assertEquals(true, prefs.getIsVerified())
        assertEquals("9000000001", prefs.getPhone())
        assertTrue(prefs.getCustomerId()!!.toLong() > 100000)
    }

    @Test
    fun theCodesCountdownGoesOnAfterAPause() {
        val app = launchApp()
        val main = app.get()
        sendCode(main, "9000000003")
        await { navController(main).currentDestination?.id == R.id.OTPFragment }
        // The user leaves the app and comes back while the 3-minute countdown runs.
        app.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        assertEquals(View.VISIBLE, main.findViewById<Button>(R.id.resend_btn).visibility)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val main = startApp()
        val nav = navController(main)
        sendCode(main, "9123456780")
        await { nav.currentDestination?.id == R.id.OTPFragment }
        val wrong = if (AppLogin.sentCode("9123456780") == "0000") "1111" else "0000"

        main.findViewById<EditText>(R.id.otp_view).setText(wrong)
        await { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Invalid OTP"))
        assertEquals(R.id.OTPFragment, nav.currentDestination?.id)
        assertEquals(false, prefs.getIsVerified())
    }

    @Test
    fun anEmptyOrShortPhoneSendsNoCode() {
        val main = startApp()
        val nav = navController(main)
        sendCode(main, "")
        assertEquals("Please enter Mobile Number", main.findViewById<TextInputLayout>(R.id.mobile_login).error)
        sendCode(main, "98765")
        assertEquals("Mobile number contains 10 digits", main.findViewById<TextInputLayout>(R.id.mobile_login).error)
        idle()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        assertEquals(null, AppLogin.sentCode("98765"))
    }

    @Test
    fun aSignedInUserStartsOnTheDashboard() {
        prefs.saveIsVerified(true)
        prefs.savePhone("9876543210")
        prefs.saveCustomerID("100001")
        val nav = navController(startApp())
        await { nav.currentDestination?.id == R.id.dashboardFragment }
        // Login is off the back stack.
        assertFalse(nav.popBackStack(R.id.loginFragment, false))
    }

    @Test
    fun skipLeadsAGuestToTheLanguages() {
        val main = startApp()
        val nav = navController(main)
        main.findViewById<Button>(R.id.skip_btn).performClick()
        await { nav.currentDestination?.id == R.id.languageFragment }
        assertEquals(false, prefs.getIsVerified())
    }

    companion object {
        /** A signed-out device with the stand-in running; the host binds the playback service as a device would. */
        fun reset() {
            Backend.start()
            val app = RuntimeEnvironment.getApplication()
            SharedPreferencesHelper(app).Logout()
            service = Robolectric.buildService(PlaybackService::class.java).create()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, PlaybackService::class.java), service!!.get().onBind(null))
        }

        private var service: ServiceController<PlaybackService>? = null

        /** Stops the playback service, whose media session is one per process. */
        fun finish() {
            service?.destroy()
            service = null
        }

        /** The program's start: the splash checks the version, then MainActivity shows its first screen. */
        fun startApp(): AppCompatActivity = launchApp().get()

        /** startApp's MainActivity with its controller, to take it through its lifecycle. */
        fun launchApp(): ActivityController<MainActivity> {
            val splash = shadowOf(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
            await { splash.peekNextStartedActivity() != null }
            return Robolectric.buildActivity(MainActivity::class.java, splash.nextStartedActivity).setup()
                .also { idle() }
        }

        /** Signed in as the app stores it after the OTP check, then on the dashboard. */
        fun signedIn(phone: String, customerId: String): AppCompatActivity {
            SharedPreferencesHelper(RuntimeEnvironment.getApplication()).run {
                saveIsVerified(true); savePhone(phone); saveCustomerID(customerId); saveLangSelected(true)
            }
            val main = startApp()
            await { navController(main).currentDestination?.id == R.id.dashboardFragment }
            return main
        }

        fun sendCode(main: AppCompatActivity, phone: String) {
            main.findViewById<EditText>(R.id.mobile_edit).setText(phone)
            main.findViewById<Button>(R.id.sendOTP_btn).performClick()
        }
    }
}
