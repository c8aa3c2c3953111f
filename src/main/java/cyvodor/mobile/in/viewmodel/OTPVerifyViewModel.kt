/*
 * Verifies a phone number's one-time password and, on a 200 status, stores the returned account
 * details through SharedPreferencesHelper. verifyOTP resets error, raises loading and runs the
 * LoginAPIService Single on a new thread, passing the referrer read at construction; results
 * arrive on the main thread. The response is published through otpdata before the preference
 * writes. A non-200 response becomes an error carrying the server's message. The
 * CompositeDisposable is cleared in onCleared.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.LoginAPIService
import cyvodor.mobile.`in`.model.Auth.OTPRequest
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class OTPVerifyViewModel(application: Application):BaseViewModel(application) {
    private var prefHelper = SharedPreferencesHelper(getApplication())
    private var loginAPIService =LoginAPIService()
    private var disposable = CompositeDisposable()
    private var _otpdata = MutableLiveData<OTPRequest>()
    private var _error = MutableLiveData<Boolean>()
    private var _errormsg = MutableLiveData<String>()
    private var _loading = MutableLiveData<Boolean>()

    /**
     * Both values are read once at construction, so later changes to these preferences are not
     * reflected here.
     */
    private val referrer = prefHelper.getReferrerId()
    private val _isLanguageselected = prefHelper.getLangSelected()


    val otpdata: LiveData<OTPRequest>
        get() = _otpdata
    val error: LiveData<Boolean>
        get() = _error
    val errormsg: LiveData<String>
        get() = _errormsg
    val loading:LiveData<Boolean>
        get() = _loading


    fun getReferrer() = referrer

    val isLanguageselected: Boolean?
        get() = _isLanguageselected

    fun verifyOTP(phone:String,otp:String,country:String){
        verifyOTPAPI(phone,otp,country)
    }


    private fun verifyOTPAPI(phone:String,otp:String,country:String){
        // Resetting error first lets a retry start from a clean state after an earlier failure.
        _error.value = false
        _loading.value = true
      disposable.add(
            loginAPIService.PlayboxVerifyOTP(phone,otp,referrer.toString(),country)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<OTPRequest>(){

                    override fun onSuccess(res: OTPRequest) {

                        // LiveData.setValue notifies active observers right away, so an observer
                        // of otpdata runs before the preference writes below and before error is
                        // set for a non-200 status.
                        _otpdata.value = res
                        _loading.value=false
                        if (res.statusCode == 200) {

                            // Optional text fields are saved only when non-empty, so a blank value
                            // leaves any previously stored value in place.
                            if(!res.data.operatorName.isNullOrEmpty()) {
                                prefHelper.saveOperatorName(res.data.operatorName)
                            }
                            if(!res.data.media.isNullOrEmpty()) {
                                prefHelper.saveProfileImg(res.data.media)
                            }

                            // The IDs and the promo flag are written unconditionally, whatever the
                            // response holds.
                            prefHelper.saveOperatorID(res.data.operator_id)
                            prefHelper.saveCustomerID(res.data.id.toString())
                            prefHelper.saveDistributorID(res.data.distributor_id)
                            if (!res.data.name.isNullOrEmpty()) {
                                prefHelper.saveName(res.data.name)
                            }
                            if (!res.data.email.isNullOrEmpty()) {
                                prefHelper.saveEmail(res.data.email)
                            }
                            if(!res.data.operatorLogo.isNullOrEmpty()) {
                                prefHelper.saveOperatorImage(res.data.operatorLogo)
                            }

                            prefHelper.saveIsPromo(res.data.showPromo)

                            if (!res.data.mediaCover.isNullOrEmpty()) {
                                prefHelper.saveMediaCover(res.data.mediaCover)
                            }

                            // The user is marked verified only after the other fields are stored.
                            prefHelper.saveIsVerified(true)
                            prefHelper.savePhone(res.data.phone)

                        } else {
                            // Loading is already false here, so the screen learns of the failure
                            // through error and errormsg.
                            _error.value = true
                            _errormsg.value = res.message
                        }
                    }

                    // A transport failure leaves errormsg and otpdata at their previous values.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        _loading.value = false
                        _error.value = true
                    }

                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
