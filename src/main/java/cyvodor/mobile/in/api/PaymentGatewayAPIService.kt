/*
 * Groups four payment calls on one Retrofit client built against the payment base path. Card
 * gateway and UPI requests both take a PaymentBody and return payment, an order-id request returns
 * orderGen, and a verification call posts a razorPayBody.
 */
package cyvodor.mobile.`in`.api

import io.reactivex.Single
import cyvodor.mobile.`in`.model.payment.OrderBody
import cyvodor.mobile.`in`.model.payment.PaymentBody
import cyvodor.mobile.`in`.model.payment.orderGen
import cyvodor.mobile.`in`.model.payment.payment
import cyvodor.mobile.`in`.model.payment.razorPayBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PaymentGatewayAPIService {
    private val BASE_URL = "https://pay-api.example/prod/v1/pay/ccavenue/payment/"
    /**
     * Built once per service instance without a custom OkHttpClient, so Retrofit supplies its own
     * default client and no traffic from this class is logged.
     */
    private val apicall : Api = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(Api::class.java)

    fun getPaymentGatewayAPI(paymentBody: PaymentBody): Single<payment> {
        return apicall.paymentapi(paymentBody)
    }

    /**
     * Accepts the same body type and returns the same type as getPaymentGatewayAPI; the two differ
     * only in which Api method they call.
     */
    fun getPaymentGatewayUPI(paymentBody: PaymentBody): Single<payment> {
        return apicall.upiPaymentApi(paymentBody)
    }

    fun getOrderIdAPI(orderBody: OrderBody): Single<orderGen> {
        return apicall.razorpayOrder(orderBody)
    }

    fun sendRazorPay(razorPayBody: razorPayBody): Single<payment> {
        return apicall.razorpayVerify(razorPayBody)
    }

}
