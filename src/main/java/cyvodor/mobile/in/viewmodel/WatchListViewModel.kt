/*
 * Fetches, saves and removes a user's watch-list and my-list entries through WatchListAPIService,
 * and publishes each reply to LiveData for views to observe. Each public call, directly or through
 * a private helper, sets loading, subscribes to a service Single on a new thread and handles the
 * outcome on the main thread, where the matching LiveData is set. Every subscription except the
 * save is kept in one CompositeDisposable, which onCleared empties. Both list fetches write to the
 * same getOTT stream, while save and delete replies go to separate streams of the same type.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.WatchListAPIService
import cyvodor.mobile.`in`.model.OttPage.OttPageRes
import cyvodor.mobile.`in`.model.continueWatching.watchList
import cyvodor.mobile.`in`.model.getWatch.getWatch
import cyvodor.mobile.`in`.model.mylist.MyListRes
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

/**
 * Every request sets loading true and each outcome sets it false. All requests share one loading
 * flag, so the first to finish clears it while others may still be running.
 */
class WatchListViewModel(application: Application) : BaseViewModel(application)
{
    /**
     * Holds the pending request subscriptions so onCleared can dispose them. clear() disposes them
     * but leaves the container usable.
     */
    private val disposable = CompositeDisposable()
    private val service = WatchListAPIService()
    /**
     * The phone number read here is sent with every request as the user key.
     */
    private val preHelper = SharedPreferencesHelper(application)

    /**
     * The mutable backing fields are private. The read-only LiveData getters below expose them, so
     * only this class can set values.
     */
    private var _error = MutableLiveData<Boolean>()
    private var _loading = MutableLiveData<Boolean>()
    private var _saveRes = MutableLiveData<watchList>()
    private var _getRes = MutableLiveData<getWatch>()
    private var _getOTT =  MutableLiveData<OttPageRes>()
    private var _myListResponse = MutableLiveData<MyListRes>()
    private var _deleteResponse = MutableLiveData<watchList>()

    /**
     * As with any LiveData, an observer that attaches later first receives the most recently set
     * value, not only new ones.
     */
    val error: LiveData<Boolean> get() = _error
    val loading: LiveData<Boolean> get() = _loading
    /**
     * saveRes and deleteResponse carry the same type but stay separate, so an observer can tell
     * which action a reply belongs to.
     */
    val saveRes: LiveData<watchList> get() = _saveRes
    val getRes : LiveData<getWatch> get() = _getRes
    val getOTT : LiveData<OttPageRes> get() = _getOTT
    val myListResponse : LiveData<MyListRes> get() = _myListResponse
    val deleteResponse : LiveData<watchList> get() = _deleteResponse

    /**
     * Forwards all arguments in the same order to saveWatchListAPI.
     */
    fun saveWatchList(ottid : String, contentId:String,
                      typeId: Int, duration: String,
                      seasonId : String?, episodeId : String?,
                      episodeNumber : String?){
        saveWatchListAPI(ottid,contentId,typeId,duration,seasonId,episodeId,episodeNumber)
    }

    fun getWatchList(){ getWatchListAPI() }

    fun getOTTWatchList(providerId : String){ getOTTWatchListAPI(providerId) }

    /**
     * The phone key is read from preferences at call time, so each call uses whatever value is
     * stored then.
     */
    fun getMyList(){
        _loading.value=true
        disposable.add(
            service.getMyList(preHelper.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object: DisposableSingleObserver<MyListRes>(){
                        // This runs on the main thread because of observeOn, which LiveData's
                        // value setter requires; setting it from the worker thread would throw.
                        override fun onSuccess(t: MyListRes) {
                            _loading.value=false
                            _myListResponse.value=t
                        }

                        override fun onError(e: Throwable) {
                            _loading.value=false
                            _error.value=true
                        }
                    }
                )
        )
    }

    /**
     * typeId is a String here, while saveWatchList takes an Int, so callers must convert before
     * calling.
     */
    fun removeFromMyList(ottId: String, contentId: String, typeId: String){
        _loading.value=true
        disposable.add(
            service.removeFromMyList(preHelper.getPhone().toString(),ottId,contentId,typeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object: DisposableSingleObserver<watchList>(){
                        // The reply goes to deleteResponse, not myListResponse, so this call alone
                        // does not refresh the list that observers see.
                        override fun onSuccess(t: watchList) {
                            _loading.value=false
                            _deleteResponse.value=t
                        }

                        override fun onError(e: Throwable) {
                            _loading.value=false
                            _error.value=true
                        }
                    }
                )
        )
    }

    /**
     * Both list requests publish to getOTT, so whichever response arrives last is what observers
     * see.
     */
    private fun getWatchListAPI(){
        _loading.value=true
        disposable.add(
            service.getWatchList(preHelper.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object: DisposableSingleObserver<OttPageRes>(){
                        override fun onSuccess(t: OttPageRes) {
                            _loading.value=false
                            _getOTT.value=t
                        }

                        // The Throwable is dropped. Nothing in this class sets error back to
                        // false, so once a request fails it stays true through later successes.
                        override fun onError(e: Throwable) {
                            _loading.value=false
                            _error.value=true
                        }
                    }
                )
        )
    }

    /**
     * Sends providerId after the phone key. Its reply overwrites the same getOTT value that
     * getWatchListAPI sets.
     */
    private fun getOTTWatchListAPI(providerId: String){
        _loading.value=true
        disposable.add(
            service.getOTTWatchList(preHelper.getPhone().toString(),providerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object: DisposableSingleObserver<OttPageRes>(){
                        override fun onSuccess(t: OttPageRes) {
                            _loading.value=false
                            _getOTT.value=t

                        }

                        override fun onError(e: Throwable) {
                            _loading.value=false
                            _error.value=true
                        }
                    }
                )
        )
    }

    /**
     * seasonId, episodeId and episodeNumber may be null and are passed to the service unchanged.
     */
    private fun saveWatchListAPI(ottid : String, contentId: String, typeId: Int, duration: String, seasonId: String?,
                                 episodeId: String?, episodeNumber: String?){
        _loading.value=true
        // Not added to disposable: players save as they stop, just before onCleared clears it.
            service.saveWatchList(preHelper.getPhone().toString(),ottid,contentId,typeId,duration,seasonId,
                                    episodeId,episodeNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object: DisposableSingleObserver<watchList>(){
                        // The observer returned by subscribeWith is not kept, so nothing in this
                        // class can cancel the save once it has started.
                        override fun onSuccess(t: watchList) {
                            _loading.value=false
                            _saveRes.value=t
                        }

                        override fun onError(e: Throwable) {
                            _loading.value=false
                            _error.value=true
                        }
                    }
                )
    }

    /**
     * super.onCleared runs first. clear() then disposes every tracked subscription, so their
     * callbacks no longer fire; an in-flight save is not among them.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
