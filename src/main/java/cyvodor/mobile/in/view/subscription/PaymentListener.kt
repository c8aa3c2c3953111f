package cyvodor.mobile.`in`.view.subscription

import com.razorpay.PaymentData

/** The result of a Razorpay checkout that MainActivity.startPayment opened. */
interface PaymentListener {
    fun onSuccess(paymentId: String?, paymentData: PaymentData?)

    fun onFailure(code: Int, message: String?, paymentData: PaymentData?)
}
