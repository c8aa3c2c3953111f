/*
 * Fetches from the OTT API service and passes results on in two ways: the customer's OTT list goes
 * into shared preferences, while banner QR responses and failures go out through LiveData. Each
 * request runs on a new thread via Schedulers.newThread, and its result is delivered on the
 * Android main thread, which LiveData's value setter requires. Every subscription is held in one
 * CompositeDisposable that onCleared clears, so callbacks stop once the ViewModel is gone.
 * saveOTTList fills the ottlist LiveData apart from the network path, which never writes to it.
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

import okhttp3.ResponseBody

import cyvodor.mobile.`in`.api.OTTAPIService
import cyvodor.mobile.`in`.model.ottlist.ottlist
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class OTTViewModel(application: Application) : BaseViewModel(application) {
    private val ottapiService = OTTAPIService()
    /**
     * getOTTList returns this same instance, so every caller shares it and can change it.
     */
    private val getottlist = mutableListOf<Int>()
    private val disposable = CompositeDisposable()
    private val preferencesHelper = SharedPreferencesHelper(getApplication())


    private var _ottlist = MutableLiveData<MutableList<Int>>()
    val ottlist: LiveData<MutableList<Int>>
        get() = _ottlist

    private var _error = MutableLiveData<Throwable>()
    val error:LiveData<Throwable>
        get() = _error
    private var _bannerqr = MutableLiveData<ResponseBody>()
    val bannerqr: LiveData<ResponseBody>
        get() = _bannerqr

    fun getOTTList() : MutableList<Int> {
        return getottlist
    }

    fun saveOTTList(ott: MutableList<Int>) {
        // Appends to the list already held (a new one the first time) and sets it again, so
        // observers are notified.
        _ottlist.value = (_ottlist.value ?: mutableListOf()).apply { addAll(ott) }
    }

    fun getOTT() {
        getOTTApi()
    }

    fun getBannerQR(type:String, following: String, groupId:String, operatorId:Int, distributorId:Int)
    {
        getBannerQRAPI(type,following,groupId,operatorId,distributorId)
    }


    private fun getBannerQRAPI(type:String, following: String, groupId:String, operatorId:Int, distributorId:Int)
    {
        // Each call starts its own request, and a newer response overwrites bannerqr. A failure
        // goes to the error LiveData that getOTTApi also uses.
        disposable.add(ottapiService.getBannerQR(type,following,groupId,operatorId,distributorId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object:DisposableSingleObserver<ResponseBody>() {
                override fun onSuccess(res: ResponseBody) {
                    _bannerqr.value = res
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    _error.value = e
                }

            }))
    }

    private fun getOTTApi() {
        Log.d("ottlist", preferencesHelper.getCustomerId().toString())
        disposable.add(
            ottapiService.getOTTList(preferencesHelper.getCustomerId().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ottlist>() {
                    override fun onSuccess(res: ottlist) {
                        // joinToString uses its default ", " separator, so data holding 3 and 7 is
                        // stored as "3, 7". An empty list is stored as "0" instead of an empty
                        // string.
                        if (res.data.size>0) {
                           preferencesHelper.saveOTTList(res.data.joinToString())
                        } else {
                            preferencesHelper.saveOTTList("0")
                        }
                    }

                    override fun onError(e: Throwable) {
                        _error.value = e
                    }
                })
        )
    }

    /**
     * Disposes every pending request, so no callback writes to LiveData after the ViewModel is
     * destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
