/*
 * ViewModel that runs four payment-gateway requests as RxJava Singles and publishes their outcomes
 * through LiveData. Each request sets loadingLiveData to true and subscribes on a new thread. It
 * then handles the result on the main thread, setting loading back to false and putting the
 * response into that request's own LiveData, or setting errorLiveData to true on failure. The
 * loading and error flags are shared by all four requests. Every subscription goes into one
 * CompositeDisposable, which onCleared empties.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.PaymentGatewayAPIService
import cyvodor.mobile.`in`.model.payment.OrderBody
import cyvodor.mobile.`in`.model.payment.PaymentBody
import cyvodor.mobile.`in`.model.payment.orderGen
import cyvodor.mobile.`in`.model.payment.payment
import cyvodor.mobile.`in`.model.payment.razorPayBody

class PaymentViewModel(application: Application) : BaseViewModel(application) {
    private val paymentGatewayService = PaymentGatewayAPIService()
    /**
     * Holds every in-flight subscription so that onCleared can dispose them all together.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing stops any pending callbacks, so no LiveData is written after the ViewModel is
        // cleared. clear() also leaves the container usable, unlike dispose().
        disposables.clear()
    }

    /**
     * Filled by fetchPayment; razorpayLiveData is filled by sendRazorpay.
     */
    val paymentLiveData = MutableLiveData<payment>()
    val razorpayLiveData = MutableLiveData<payment>()


    /**
     * Filled by fetchOrderId; upiPaymentLiveData is filled by fetchUpiPayment.
     */
    val orderIdLiveData = MutableLiveData<orderGen>()
    val upiPaymentLiveData = MutableLiveData<payment>()

    /**
     * Set to true when any request starts, and false when any request finishes, whether it
     * succeeded or failed.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    fun fetchOrderId(orderBody: OrderBody) {
        // Assigning value directly is only allowed on the main thread, so these methods must be
        // called from it.
        loadingLiveData.value = true
        disposables.add(
            paymentGatewayService.getOrderIdAPI(orderBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<orderGen>() {

                    override fun onSuccess(res: orderGen) {
                        loadingLiveData.value = false
                        orderIdLiveData.value = res

                    }


                    override fun onError(e: Throwable) {
                        loadingLiveData.value = false
                        // Only the flag reaches observers; the exception itself is just printed.
                        errorLiveData.value = true
                        e.printStackTrace()

                    }
                })
        )
    }


    /**
     * Same loading and error handling as fetchOrderId; success goes to paymentLiveData.
     */
    fun fetchPayment(paymentBody: PaymentBody) {
        loadingLiveData.value = true
        disposables.add(
            paymentGatewayService.getPaymentGatewayAPI(
                paymentBody
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<payment>() {
                    override fun onSuccess(paymentResult: payment) {
                        loadingLiveData.value = false
                        paymentLiveData.value = paymentResult
                    }

                    override fun onError(e: Throwable) {
                        loadingLiveData.value = false
                        errorLiveData.value = true
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * Same flow as fetchPayment, but it calls the UPI endpoint and puts the response into
     * upiPaymentLiveData.
     */
    fun fetchUpiPayment(paymentBody: PaymentBody) {
        loadingLiveData.value = true
        disposables.add(
            paymentGatewayService.getPaymentGatewayUPI(paymentBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<payment>() {
                    override fun onSuccess(paymentResult: payment) {
                        loadingLiveData.value = false
                        upiPaymentLiveData.value = paymentResult
                    }

                    override fun onError(e: Throwable) {
                        loadingLiveData.value = false
                        errorLiveData.value = true
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * Sends the razorPayBody to the gateway with the same loading and error handling, and puts the
     * response into razorpayLiveData.
     */
    fun sendRazorpay(razorPayBody: razorPayBody) {
        loadingLiveData.value = true
        disposables.add(
            paymentGatewayService.sendRazorPay(razorPayBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<payment>() {
                    override fun onSuccess(paymentResult: payment) {
                        loadingLiveData.value = false
                        razorpayLiveData.value = paymentResult
                    }

                    override fun onError(e: Throwable) {
                        loadingLiveData.value = false
                        errorLiveData.value = true
                        e.printStackTrace()
                    }
                })
        )
    }


}
