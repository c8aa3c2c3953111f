/*
 * Loads live TV history and favourites for the user whose phone is stored in
 * SharedPreferencesHelper. Each public method forwards to a private one that runs a
 * RecentLiveTVAPIService call on a new thread. It observes the result on the main thread and
 * writes it, or an error flag, into LiveData. Recording a channel and toggling a favourite both
 * publish into recentData, while the recent list and the favourite list each have their own
 * ImageSLider holder. loading is one flag for all requests, and error is only ever set to true.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.RecentLiveTVAPIService
import cyvodor.mobile.`in`.model.ImageSLider
import cyvodor.mobile.`in`.model.RecentLiveTV.RecentLiveTVRes
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class RecentLiveTVViewModel(application: Application):BaseViewModel(application) {
    private val disposable = CompositeDisposable()
    private val service = RecentLiveTVAPIService()
    /**
     * getPhone() is read again on every request rather than cached, so the next call picks up a
     * changed phone.
     */
    private val preference = SharedPreferencesHelper.invoke(application)

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> get() = _error

    /**
     * Public and mutable, unlike the other holders, so callers write the selected tab straight
     * into it. This class neither reads nor sets it.
     */
    var currentTab = MutableLiveData<Int>()

    private var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private var _recentData = MutableLiveData<RecentLiveTVRes>()
    val recentData: LiveData<RecentLiveTVRes> get() =_recentData

    private var _getList = MutableLiveData<ImageSLider>()
    val getList: LiveData<ImageSLider> get() = _getList

    private var _getFavList = MutableLiveData<ImageSLider>()
    val getFavList: LiveData<ImageSLider> get() = _getFavList

    /**
     * Disposes every pending request, so no callback writes to LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun RecentLiveTV(channelId:String){
        RecentLiveTVAPI(channelId)
    }

    fun getRecentLiveTVList(){
        getRecentLiveTVListAPI()
    }

    /**
     * favourite is sent as a Boolean together with channelId and the stored phone. The reply
     * replaces recentData, which RecentLiveTV also fills, so observers cannot tell which call
     * produced the value.
     */
    fun favouriteLiveTV(favourite: Boolean, channelId: String){
        favouriteLiveTVAPI(favourite,channelId)
    }

    fun favouriteList(){
        favouriteLiveTVList()
    }

    private fun favouriteLiveTVList(){
        // Set on the caller's thread before subscribing, so these methods need to be called on the
        // main thread.
        _loading.value = true
        disposable.add(
            service.getFavouiteLiveTV(preference.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableSingleObserver<ImageSLider>(){
                    override fun onSuccess(t: ImageSLider) {
                        _loading.value = false
                        _getFavList.value = t
                    }

                    // A failed favourite list sets the same shared error flag, so observers cannot
                    // tell it apart from any other failed request.
                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                    }
                })
        )
    }

    private fun favouriteLiveTVAPI(favourite: Boolean, channelId: String){
        _loading.value = true
        disposable.add(
            service.favouriteLiveTVAPI(favourite,channelId,preference.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableSingleObserver<RecentLiveTVRes>(){
                    override fun onSuccess(res: RecentLiveTVRes) {
                        _loading.value = false
                        _recentData.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                    }
                })
        )
    }

    /**
     * The result goes to getList, kept apart from getFavList even though both carry ImageSLider.
     */
    private fun getRecentLiveTVListAPI(){
        _loading.value = true
        disposable.add(
            service.getRecentLiveTVAPI(preference.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableSingleObserver<ImageSLider>(){
                    override fun onSuccess(res: ImageSLider) {
                        _loading.value = false
                        _getList.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                    }
                })
        )
    }

    private fun RecentLiveTVAPI(channelId:String){
        _loading.value = true
        disposable.add(
            service.recentLiveTVAPI(channelId,preference.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableSingleObserver<RecentLiveTVRes>(){
                    override fun onSuccess(res: RecentLiveTVRes) {
                        _loading.value = false
                        _recentData.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                    }
                })
        )
    }
}
