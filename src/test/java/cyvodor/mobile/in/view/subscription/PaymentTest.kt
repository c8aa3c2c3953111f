package cyvodor.mobile.`in`.view.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.api.ActivePackAPIService
import cyvodor.mobile.`in`.api.OrderAPIService
import cyvodor.mobile.`in`.view.auth.LoginTest.Companion.finish
import cyvodor.mobile.`in`.view.auth.LoginTest.Companion.reset
import cyvodor.mobile.`in`.view.auth.LoginTest.Companion.signedIn
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.INACTIVE
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.idle
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The payment screen (CCAvenue card and UPI) from the program's start, as a signed-in user without a pack. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @Before
    fun start() = reset()

    @After
    fun stop() = finish()

    /** Signed in as the app stores it, then the payment screen with the plan a caller passes. */
    private fun openPayment(plan: String): AppCompatActivity {
        val main = signedIn(INACTIVE, CUSTOMER)
        val nav = navController(main)
        nav.navigate(R.id.action_freeTrialFragment_to_paymentFragment, Bundle().apply {
            putString("amountDetails", plan)
            putBoolean("isFlexi", false)
            putIntArray("selectedOTT", intArrayOf())
        })
        await { main.findViewById<View>(R.id.upi_mc) != null }
        return main
    }

    /** Taps UPI and gives back the intent that opens the UPI app. */
    private fun payByUpi(main: AppCompatActivity): Intent {
        main.findViewById<View>(R.id.upi_mc).performClick()
        return awaitValue { upiLaunched(main) }
    }

    /** The UPI app's intent among those the screen started for a result (the dashboard also asks for permissions). */
    private fun upiLaunched(main: AppCompatActivity): Intent? =
        generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.firstOrNull { it.data?.scheme == "upi" }

    private fun latestOrder() = OrderAPIService().getOrderList(CUSTOMER, "1").blockingGet().data.first()

    private fun assertNoPack() =
        assertFalse(ActivePackAPIService().getActivePackAPI(INACTIVE).blockingGet().data.isActivePack)

    @Test
    fun upiOpensTheUpiAppForAnUnpaidOrderAndTellsItsAnswer() {
        val main = openPayment(MINI)
        val upi = payByUpi(main)
        assertEquals(149, latestOrder().amount)
        assertEquals("unpaid", latestOrder().transactionStatus)

        shadowOf(main).receiveResult(upi, Activity.RESULT_OK, Intent().putExtra("response", "txnId=1&Status=FAILURE"))
        idle()
        assertEquals("Failed to set up auto-renewal. Please try again.", ShadowToast.getTextOfLatestToast())

        shadowOf(main).receiveResult(payByUpi(main), Activity.RESULT_OK, Intent())
        idle()
        assertEquals("Auto-renewal setup cancelled by user.", ShadowToast.getTextOfLatestToast())

        shadowOf(main).receiveResult(payByUpi(main), 11, Intent().putExtra("response", "txnId=3&responseCode=00&Status=SUCCESS"))
        idle()
        assertEquals("Auto-renewal set up successfully!", ShadowToast.getTextOfLatestToast())
        val home = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags)
        // The UPI app's word alone turns no pack active: the order stays unpaid.
        assertEquals("unpaid", latestOrder().transactionStatus)
        assertNoPack()
    }

    @Test
    fun cardOpensTheGatewayPageInACustomTabForAnUnpaidOrder() {
        val main = openPayment(MINI)
        main.findViewById<View>(R.id.card_mc).performClick()
        await { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val tab = shadowOf(main).nextStartedActivity
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        assertEquals("com.android.chrome", tab.`package`)
        assertEquals("https://pay-api.example/prod/v1/pay/ccavenue/payment/checkout/" + latestOrder().orderId, tab.data.toString())
        assertEquals(149, latestOrder().amount)
        assertEquals("unpaid", latestOrder().transactionStatus)
        assertNoPack()
    }

    @Test
    fun aRefusedUpiRequestShowsTheServersMessage() {
        val main = openPayment("""{"pack_id":11,"amount":1,"name":"OTT Mini"}""")
        main.findViewById<View>(R.id.upi_mc).performClick()
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("the amount must be the packs' price", ShadowToast.getTextOfLatestToast())
        assertNull(upiLaunched(main))
    }

    private companion object {
        const val CUSTOMER = "100002"
        /** A plan as the plans screen passes it: the stand-in's pack 11 as JSON. */
        const val MINI = """{"pack_id":11,"amount":149,"name":"OTT Mini","validity":"30 Days"}"""
    }
}
