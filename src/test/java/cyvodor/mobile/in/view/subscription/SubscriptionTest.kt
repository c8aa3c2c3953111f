package cyvodor.mobile.`in`.view.subscription

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.razorpay.Checkout
import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.api.ActivePackAPIService
import cyvodor.mobile.`in`.api.OrderAPIService
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.await
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.awaitValue
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.find
import cyvodor.mobile.`in`.view.auth.LoginTest.Companion.finish
import cyvodor.mobile.`in`.view.dashboard.HomeTest.Companion.navController
import cyvodor.mobile.`in`.view.auth.LoginTest.Companion.reset
import cyvodor.mobile.`in`.view.auth.LoginTest.Companion.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Packs, vouchers, claims and payment from the program's start, as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val prefs get() = SharedPreferencesHelper(RuntimeEnvironment.getApplication())

    @Before
    fun start() = reset()

    @After
    fun stop() = finish()

    /** Signed in as the app stores it, then the dashboard's way to the packs. */
    private fun openPacks(phone: String, customerId: String): AppCompatActivity {
        val main = signedIn(phone, customerId)
        val nav = navController(main)
        nav.navigate(R.id.action_dashboardFragment_to_subscriptionFragment)
        await { nav.currentDestination?.id == R.id.subscriptionFragment }
        return main
    }

    private fun tab(main: AppCompatActivity, position: Int) {
        await { main.findViewById<TabLayout>(R.id.Subscription_tabLayout) != null }
        main.findViewById<TabLayout>(R.id.Subscription_tabLayout).getTabAt(position)!!.select()
    }

    /** The OTT tab's rows, once all three are shown. */
    private fun rowsOnSale(activity: Activity): RecyclerView =
        awaitValue { activity.findViewById<RecyclerView>(R.id.packs_recycle)?.takeIf { it.childCount == 3 } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun latestDialog(): AlertDialog {
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun currentAndExpiredPacksAndThePacksOnSaleAreShown() {
        val main = openPacks("9876543210", "100001")
        val plans = { main.findViewById<RecyclerView>(R.id.plans_recycle) }
        await { plans() != null && plans().childCount > 1 }
        val shown = texts(plans())
        assertTrue(shown.toString(), shown.contains("OTT Max"))
        assertTrue(shown.toString(), shown.contains("Pack Expire on 2099-12-31T23:59:59Z"))
        assertTrue(shown.toString(), shown.contains("Pack Expire on 2026-11-01T09:15:00Z"))

        tab(main, 1)
        val packs = rowsOnSale(main)
        assertEquals(listOf("OTT Mini", "OTT Max"), (0..1).map {
            packs.getChildAt(it).findViewById<TextView>(R.id.pack_txt).text.toString()
        })
        assertEquals("Buy Plan at ₹299", packs.getChildAt(1).findViewById<Button>(R.id.payment_btn).text.toString())
    }

    @Test
    fun aPaywallGateOpensThePacksInTheirOwnActivity() {
        val main = openPacks("9876543210", "100001")
        // As the paywall gates do: the packs open over the app in SubscriptionActivity, on the OTT tab.
        main.startActivity(Intent(main, SubscriptionActivity::class.java))
        val gate = org.robolectric.Robolectric.buildActivity(SubscriptionActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        rowsOnSale(gate)
        assertEquals(1, gate.findViewById<TabLayout>(R.id.Subscription_tabLayout).selectedTabPosition)

        gate.findViewById<TabLayout>(R.id.Subscription_tabLayout).getTabAt(0)!!.select()
        await { gate.findViewById<RecyclerView>(R.id.plans_recycle)?.childCount ?: 0 > 0 }
    }

    @Test
    fun aVoucherGivesItsPackOnceAndAnUnknownOneIsRefused() {
        val main = openPacks("9876543210", "100001")
        tab(main, 2)
        await { main.findViewById<View>(R.id.voucher_edt) != null }

        main.findViewById<EditText>(R.id.voucher_edt).setText("NOPE-123")
        main.findViewById<Button>(R.id.claim_button).performClick()
        var dialog = latestDialog()
        assertEquals("Invalid coupon code", message(dialog))
        dialog.dismiss()
        assertEquals(1494, prefs.getOperatorID())
        assertEquals(0, prefs.getDistributorId())

        main.findViewById<EditText>(R.id.voucher_edt).setText("FIBER90")
        main.findViewById<Button>(R.id.claim_button).performClick()
        await { (ShadowDialog.getLatestDialog() as AlertDialog?)?.let { it != dialog && it.isShowing } == true }
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("OTT Max is active now", message(dialog))
        assertEquals(21, prefs.getDistributorId())
        dialog.dismiss()

        // The same code a second time is used up.
        main.findViewById<Button>(R.id.claim_button).performClick()
        await { (ShadowDialog.getLatestDialog() as AlertDialog?)?.let { it != dialog && it.isShowing } == true }
        assertEquals("This coupon code has already been used", message(ShadowDialog.getLatestDialog() as AlertDialog))
    }

    @Test
    fun anOttOfTheCurrentPackIsClaimedForItsVoucherCode() {
        val main = openPacks("9876543210", "100001")
        val plans = { main.findViewById<RecyclerView>(R.id.plans_recycle) }
        await { plans() != null && plans().childCount > 0 }
        val otts = plans().getChildAt(0).findViewById<RecyclerView>(R.id.ott_list)
        await { otts.childCount > 1 }
        // CinemaPlus (the second OTT of OTT Max) isn't claimed yet.
        val card = otts.getChildAt(1)
        assertEquals(View.VISIBLE, card.findViewById<Button>(R.id.claim_btn).visibility)
        card.findViewById<Button>(R.id.claim_btn).performClick()

        val dialog = latestDialog()
        assertEquals("Your OTT Plan Activated Successfully", message(dialog))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await {
            plans()?.getChildAt(0)?.findViewById<RecyclerView>(R.id.ott_list)?.getChildAt(1)
                ?.findViewById<TextView>(R.id.activate_title)?.text?.startsWith("OTT-") == true
        }
    }

    @Test
    fun aPaymentStaysUnpaidAndGivesNoPack() {
        val main = openPacks("9123456780", "100002")
        main.startActivity(Intent(main, SubscriptionActivity::class.java))
        val gate = org.robolectric.Robolectric.buildActivity(SubscriptionActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        val packs = rowsOnSale(gate)
        packs.getChildAt(0).findViewById<Button>(R.id.payment_btn).performClick()

        // The gateway's page opens; the order is recorded and stays unpaid.
        await { shadowOf(gate).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val page = shadowOf(gate).nextStartedActivity.data.toString()
        assertTrue(page, page.startsWith("https://pay-api.example/prod/v1/pay/ccavenue/payment/checkout/"))
        val order = OrderAPIService().getOrderList("100002", "1").blockingGet().data.first()
        assertEquals(149, order.amount)
        assertEquals("unpaid", order.transactionStatus)
        assertFalse(ActivePackAPIService().getActivePackAPI("9123456780").blockingGet().data.isActivePack)
    }

    @Test
    fun aRazorpayOrderWithACouponStaysUnpaidWhenTheCheckoutFails() {
        val main = openPacks("9123456780", "100002")
        tab(main, 1)
        val packs = rowsOnSale(main)
        val row = packs.getChildAt(0)
        row.findViewById<TextView>(R.id.promo_link).performClick()
        row.findViewById<EditText>(R.id.promo_input).setText("MINI30")
        row.findViewById<TextView>(R.id.promo_apply).performClick()
        await { row.findViewById<Button>(R.id.payment_btn).text.toString() == "Buy Plan at ₹119" }
        row.findViewById<Button>(R.id.payment_btn).performClick()

        // Razorpay's checkout opens for the order, which is recorded at the coupon's price, unpaid.
        val checkout = awaitValue {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == "com.razorpay.CheckoutActivity" }
        }
        val order = OrderAPIService().getOrderList("100002", "1").blockingGet().data.first()
        assertEquals(119, order.amount)
        assertEquals("unpaid", order.transactionStatus)
        assertTrue(checkout.getStringExtra("OPTIONS")!!.contains(order.orderId))

        // No payment can be made: the checkout reports a failure, as Razorpay does.
        (main as MainActivity).onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled", null)
        assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast())
        assertFalse(ActivePackAPIService().getActivePackAPI("9123456780").blockingGet().data.isActivePack)
    }

    @Test
    fun anUnknownCouponIsRefused() {
        val main = openPacks("9123456780", "100002")
        tab(main, 1)
        val packs = rowsOnSale(main)
        val row = packs.getChildAt(1)
        row.findViewById<TextView>(R.id.promo_link).performClick()
        row.findViewById<EditText>(R.id.promo_input).setText("NOPE-123")
        row.findViewById<TextView>(R.id.promo_apply).performClick()
        await { row.findViewById<TextView>(R.id.promo_error).text.toString() == "That code isn't available. Please retry." }
        assertEquals("Buy Plan at ₹299", row.findViewById<Button>(R.id.payment_btn).text.toString())
    }

    @Test
    fun aFlexiPlansPicksWithinItsCountsReachTheUpiOrder() {
        val main = openPacks("9123456780", "100002")
        tab(main, 1)
        val packs = rowsOnSale(main)
        assertEquals("Select any\n2 OTTs", packs.getChildAt(2).findViewById<TextView>(R.id.tvOTTCount).text.toString())
        packs.getChildAt(2).findViewById<View>(R.id.pay_btn).performClick()

        // One top OTT and one other: a second top pick is refused, and the other grid's rest is disabled.
        val nav = navController(main)
        await { nav.currentDestination?.id == R.id.plansFragment }
        val top = { main.findViewById<RecyclerView>(R.id.top_otts_recycle) }
        val other = { main.findViewById<RecyclerView>(R.id.other_otts_recycle) }
        await { top()?.childCount == 2 && other()?.childCount == 2 }
        top().getChildAt(1).performClick()
        top().getChildAt(0).performClick()
        other().getChildAt(1).performClick()
        await { !other().getChildAt(0).isEnabled }
        main.findViewById<Button>(R.id.plans_pay_btn).performClick()

        await { nav.currentDestination?.id == R.id.paymentFragment && main.findViewById<View>(R.id.upi_mc) != null }
        main.findViewById<View>(R.id.upi_mc).performClick()
        await { shadowOf(main).peekNextStartedActivity()?.data?.scheme == "upi" }
        val order = JsonParser.parseString(
            URL("https://pay-api.example/prod/v1/pay/order/list?customerId=100002&page=1").readText()
        ).asJsonObject.getAsJsonArray("data")[0].asJsonObject
        assertEquals("[7,12]", order.get("selectedOtts").toString())
        assertTrue(order.get("is_lionaire_plan").asBoolean)
        assertEquals(199, order.get("amount").asInt)
        assertEquals("unpaid", order.get("transactionStatus").asString)
    }

    @Test
    fun aTopOttDroppedAtTheLimitFreesTheOtherTopOtts() {
        val main = openPacks("9123456780", "100002")
        tab(main, 1)
        rowsOnSale(main).getChildAt(2).findViewById<View>(R.id.pay_btn).performClick()
        val top = { main.findViewById<RecyclerView>(R.id.top_otts_recycle) }
        await { top()?.childCount == 2 }
        // One top OTT may be picked: picking one disables the other, dropping it frees the other.
        top().getChildAt(1).performClick()
        await { !top().getChildAt(0).isEnabled }
        top().getChildAt(1).performClick()
        await { top().getChildAt(0).isEnabled }
    }

    @Test
    fun anOttCardOpensItsSheetWithItsCodeAndItsLinkInACustomTab() {
        val main = openPacks("9876543210", "100001")
        val otts = awaitValue { main.findViewById<RecyclerView>(R.id.plans_recycle)?.getChildAt(0)
            ?.findViewById<RecyclerView>(R.id.ott_list)?.takeIf { it.childCount > 0 } }
        // StreamOne (the first OTT of OTT Max) is claimed, with its voucher code.
        otts.getChildAt(0).findViewById<View>(R.id.ott_card).performClick()
        await { navController(main).currentDestination?.id == R.id.OTTBottomFragment }
        assertEquals(listOf("StreamOne", "OTT Max", "StreamOne with OTT Max", "ST1-7Q2K-9XPA"),
            listOf(R.id.ott_title, R.id.ott_subtitle, R.id.ott_desc, R.id.ott_code).map { find<TextView>(main, it).text.toString() })

        val links = find<RecyclerView>(main, R.id.links_recycle)
        await { links.childCount > 0 }
        links.getChildAt(0).performClick()
        val tab = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://streamone.example/help", tab.data.toString())
    }
}
