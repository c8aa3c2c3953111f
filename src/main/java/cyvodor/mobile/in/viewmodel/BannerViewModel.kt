/*
 * Loads banners for a given type id, using the language list saved in preferences, and exposes
 * them through banners, loading and error LiveData. getBanners starts the request on a new thread,
 * and the callbacks run on the main thread to update the three fields.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import cyvodor.mobile.`in`.api.BannerAPIService
import cyvodor.mobile.`in`.model.Banners.banners
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class BannerViewModel(application: Application) : BaseViewModel(application){

    private val prefHelper = SharedPreferencesHelper(getApplication())
    private val bannerAPIService = BannerAPIService()
    private val disposable = CompositeDisposable()

    private val _banners =  MutableLiveData<banners>()
    private val _error = MutableLiveData<Boolean>()
    private val _loading = MutableLiveData<Boolean>()

    val banners: LiveData<banners>
        get() = _banners

    val error: LiveData<Boolean>
        get() = _error

    val loading: LiveData<Boolean>
        get() = _loading

    fun getBanners(typeid: String){
        getBannersAPI(typeid)
    }


    private fun getBannersAPI(typeid: String){
        _loading.value = true

        disposable.add(
            bannerAPIService.getBrandById(typeid,prefHelper.getLangList().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<banners>(){
                    override fun onSuccess(res: banners) {
                        _loading.value = false
                        // A success resets any earlier error flag before publishing the new
                        // banners.
                        _error.value = false
                        _banners.value = res

                    }

                    override fun onError(e: Throwable) {
                        // A failure leaves the last banners value untouched, so observers keep the
                        // previous data while error becomes true.
                        _loading.value = false
                        _error.value = true
                        e.printStackTrace()
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes pending requests so no callback writes to LiveData after the ViewModel is
        // gone, and super also cancels the coroutine job from BaseViewModel.
        disposable.clear()
    }

}
