/*
 * Requests a one-time password for a phone number through one of two LoginAPIService calls and
 * publishes the outcome as LiveData for a screen to observe. getRadinetOTP and getOTP each start a
 * Single on a new thread and switch back to the main thread. Both report into the shared otpdata,
 * error and errorMsg holders, so the most recently finished request decides their values. Every
 * subscription is held in one CompositeDisposable that onCleared clears, so callbacks stop once
 * the ViewModel is discarded.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.LoginAPIService
import cyvodor.mobile.`in`.model.Auth.OTPRequest
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class LoginViewModel(application: Application):BaseViewModel (application) {
    private var prefHelper = SharedPreferencesHelper(getApplication())
    private val loginservice = LoginAPIService()
    private val disposable = CompositeDisposable()
    private val _otpdata = MutableLiveData<OTPRequest>()
    private val _error = MutableLiveData<Boolean>()
    private val _errorMsg = MutableLiveData<String>()

    val otpdata: LiveData<OTPRequest>
        get() = _otpdata

    val error: LiveData<Boolean>
        get() = _error

    fun getRadinetOTP(phone: String) {
        getRadinetOTPAPI(phone)
    }

    fun getOTP(phone: String,cc:String) {
        getOTPfromAPI(phone,cc)
    }

    val errorMsg: LiveData<String>
        get() = _errorMsg

    private fun getRadinetOTPAPI(phone: String) {
        // The hop back to the main thread before the observer is needed because LiveData.value may
        // only be set on the main thread.
        disposable.add(
            loginservice.RadinetgetOTP(phone).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<OTPRequest>() {
                    override fun onSuccess(res: OTPRequest) {
                        _otpdata.value = res
                        _error.value = false

                    }

                    // Failure leaves otpdata at its last value; error becomes true and errorMsg
                    // carries the exception message, which may be null.
                    override fun onError(e: Throwable) {
                        _error.value = true
                        e.printStackTrace()
                        Log.d("error_view", e.message.toString())
                        _errorMsg.value = e.message

                    }

                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    private fun getOTPfromAPI(phone: String,cc:String) {
        disposable.add(
            loginservice.PlayboxgetOTP(phone,cc).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<OTPRequest>() {
                    override fun onSuccess(res: OTPRequest) {
                        _otpdata.value = res
                        _error.value = false

                    }

                    // Only the error flag changes here; errorMsg keeps whatever the other request
                    // last set.
                    override fun onError(e: Throwable) {
                        _error.value = true
                        e.printStackTrace()

                    }

                })
        )
    }


}
