package cyvodor.mobile.`in`

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.ExoPlayer
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import cyvodor.mobile.`in`.model.freetrail.TrailRes
import cyvodor.mobile.`in`.model.promo.PromoVideoRes
import cyvodor.mobile.`in`.model.payment.orderGen
import cyvodor.mobile.`in`.view.subscription.PaymentListener
import org.json.JSONObject

/**
 * The app's one host activity after the splash: activity_main holds the NavHostFragment of the
 * navigation graph app_details, whose destinations are the app's screens.
 */
class MainActivity : AppCompatActivity(), PaymentResultWithDataListener {

    /** The promo player that PromoVideoFragment shows; it plays on when the promo closes. */
    var exoPlayer: ExoPlayer? = null

    /** The promo whose action the promo screen offers, and how its video is turned. */
    var allPromo: PromoVideoRes? = null
    var videoOrientation: String? = null

    /** The free-trial offer the payment screen reads; nothing in this build fetches it, so it stays null. */
    var freeTrailDetails: TrailRes? = null

    /** Nothing in this build opens a picture-in-picture window for the promo, so none is left to close. */
    fun closePiP() {
    }

    /** Who gets the result of the Razorpay checkout that startPayment opened. */
    private var paymentListener: PaymentListener? = null

    /** Opens Razorpay's checkout for the order; its result goes to the listener. */
    fun startPayment(order: orderGen, listener: PaymentListener) {
        paymentListener = listener
        val checkout = Checkout()
        checkout.setKeyID(order.key)
        val options = JSONObject()
            .put("name", getString(R.string.app_name))
            .putOpt("order_id", order.order_id)
            .putOpt("subscription_id", order.subscription_id)
            .putOpt("amount", order.amount)
            .putOpt("currency", order.currency)
        checkout.open(this, options)
    }

    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        paymentListener?.onSuccess(paymentId, paymentData)
    }

    override fun onPaymentError(code: Int, message: String?, paymentData: PaymentData?) {
        paymentListener?.onFailure(code, message, paymentData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
