/*
 * Loads the user's current packs for a country code and redeems voucher codes, publishing each
 * response to LiveData alongside shared loading and error flags. Both requests send the phone
 * number from preferences, and the pack request also sends the stored operator id. Each subscribes
 * on a new thread and observes on the main thread. Both requests are held in one
 * CompositeDisposable that onCleared clears.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.SubscriptionAPIService
import cyvodor.mobile.`in`.model.Voucher.Voucher
import cyvodor.mobile.`in`.model.currentpack.currentpacks
import cyvodor.mobile.`in`.model.subscription.CustomerPlanResp
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class SubscriptionViewModel(application: Application): BaseViewModel(application) {
    /**
     * The service and the disposable container are public, so other code can reach them.
     */
    val apiService = SubscriptionAPIService()
    val disposables = CompositeDisposable()

    private var prefHelper = SharedPreferencesHelper(getApplication())

    private var _subs = MutableLiveData<currentpacks>()
    val subs: LiveData<currentpacks> = _subs

    /** The customer's plans with their offers (set by CustomerPlanObserver). */
    val customerPlanLiveData = MutableLiveData<CustomerPlanResp>()

    private var _voucher = MutableLiveData<Voucher>()
    val voucher: LiveData<Voucher> = _voucher

    /**
     * _loading is public and mutable, so code outside this class can set it. The claim request
     * only ever sets it to false and never to true.
     */
    var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    fun getSubDetails(countryCode:String){
        getSubDetailsAPI(countryCode)
    }

    fun getClaim(code:String){
        getClainAPI(code)
    }

    private fun getSubDetailsAPI(countryCode:String){
        _loading.value =true
        disposables.add(apiService.getSubscriptionAPI(prefHelper.getPhone().toString(),prefHelper.getOperatorID().toString(),countryCode)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<currentpacks>(){
                // Here subs is assigned before loading is cleared, so an observer of subs still
                // sees loading as true at that moment.
                override fun onSuccess(res: currentpacks) {
                    _subs.value = res
                    _loading.value=false
                }

                override fun onError(e: Throwable) {
                    _loading.value=false
                    _error.value = true
                    e.printStackTrace()
                }
            })
        )
    }

    /**
     * The code is sent with the stored phone number. The voucher response is posted before loading
     * is set to false.
     */
    private fun getClainAPI(code:String){
        disposables.add(apiService.getClainAPI(prefHelper.getPhone().toString(),code)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Voucher>(){
                override fun onSuccess(res: Voucher) {
                    _voucher.value = res
                    _loading.value=false
                }

                // A claim failure sets the loading and error flags but, unlike the pack request,
                // prints no stack trace.
                override fun onError(e: Throwable) {
                    _loading.value=false
                    _error.value = true
                }
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
