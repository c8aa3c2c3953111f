package cyvodor.mobile.`in`.view.profile

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.api.BrandAPIService
import cyvodor.mobile.`in`.api.ProfileAPIService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.auth.LoginTest.Companion.finish
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import cyvodor.mobile.`in`.view.auth.LoginTest.Companion.reset
import cyvodor.mobile.`in`.view.auth.LoginTest.Companion.signedIn
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A signed-in user's profile screens, from the program's start: languages, profile edit, orders. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val prefs get() = SharedPreferencesHelper(RuntimeEnvironment.getApplication())

    @Before
    fun start() = reset()

    @After
    fun stop() = finish()

    /** Signed in as the app stores it after the OTP check, then on to the profile. */
    private fun openProfile(phone: String, customerId: String): androidx.appcompat.app.AppCompatActivity {
        val main = signedIn(phone, customerId)
        val nav = navController(main)
        nav.navigate(R.id.profileFragment)
        await { main.findViewById<View>(R.id.profile_linear) != null }
        return main
    }

    @Test
    fun languagesChosenOnTheProfileAreSavedToTheAccount() {
        val main = openProfile("9123456780", "100002")
        val nav = navController(main)
        main.findViewById<View>(R.id.preference).performClick()
        await { nav.currentDestination?.id == R.id.languageFragment }
        await { main.findViewById<RecyclerView>(R.id.language_recycle)?.childCount ?: 0 > 2 }
        val grid = main.findViewById<RecyclerView>(R.id.language_recycle)
        // The account has no choice yet: the device's default ("hi") is marked; add Tamil.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        main.findViewById<Button>(R.id.save_btn).performClick()

        await { nav.currentDestination?.id == R.id.dashboardFragment }
        assertEquals("hi, ta", prefs.getLangList())
        assertEquals(true, prefs.getLangSelected())
        val saved = BrandAPIService().getUserLangs("9123456780").blockingGet()
            .page.body.rows.flatMap { it.items }.filter { it.misc.selected }.map { it.misc.code }
        assertEquals(listOf("hi", "ta"), saved)
    }

    @Test
    fun theProfileIsEditedAndStoredPerPhone() {
        val main = openProfile("9123456780", "100002")
        val nav = navController(main)
        main.findViewById<View>(R.id.profile_linear).performClick()
        await { nav.currentDestination?.id == R.id.profileEditFragment }
        await { main.findViewById<TextInputLayout>(R.id.name_txt)?.editText?.text?.isNotEmpty() == true }
        val name = { main.findViewById<TextInputLayout>(R.id.name_txt).editText!! }
        assertEquals("9123456780", main.findViewById<TextInputLayout>(R.id.phone_txt).editText!!.text.toString())

        name().setText("Vikram Sen Gupta")
        main.findViewById<TextInputLayout>(R.id.dob_txt).editText!!.setText("1990-04-01")
        main.findViewById<Button>(R.id.save_btn).performClick()

        await { prefs.getName() == "Vikram Sen Gupta" }
        val stored = ProfileAPIService().getProfileAPI("100002").blockingGet().result
        assertEquals("Vikram Sen Gupta", stored.name)
        assertEquals("1990-04-01", stored.dob)
        assertEquals("vikram@example.com", stored.email)
    }

    @Test
    fun ordersListTheCustomersOwnOrdersNewestFirst() {
        val main = openProfile("9876543210", "100001")
        val nav = navController(main)
        main.findViewById<View>(R.id.order_linear).performClick()
        await { nav.currentDestination?.id == R.id.orderFragment }
        await { main.findViewById<RecyclerView>(R.id.order_recycle)?.childCount ?: 0 >= 2 }
        val list = main.findViewById<RecyclerView>(R.id.order_recycle)
        val first = list.getChildAt(0).findViewById<TextView>(R.id.order_id).text.toString()
        assertEquals("Order Id : order_1002", first)
        assertEquals("Status: paid", list.getChildAt(0).findViewById<TextView>(R.id.status).text.toString())
    }

    @Test
    fun signingOutClearsTheUserAndReturnsToLogin() {
        val main = openProfile("9876543210", "100001")
        val nav = navController(main)
        assertEquals("Sign Out", main.findViewById<TextView>(R.id.sign_txt).text.toString())
        main.findViewById<View>(R.id.signout_layout).performClick()
        await { nav.currentDestination?.id == R.id.loginFragment }
        assertEquals(false, prefs.getIsVerified())
    }
}
