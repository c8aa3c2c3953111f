/*
 * Backs the sports screens: each public method starts one request through SportsAPIService and
 * publishes the response to its own LiveData. Every request subscribes on a new thread and
 * observes on the main thread, so callbacks may assign LiveData values directly. All subscriptions
 * share one CompositeDisposable, which onCleared clears. The list, tab and tab-page requests drive
 * the loading flag. Every request reports failure through the single shared error flag.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.SportsAPIService
import cyvodor.mobile.`in`.model.OttPage.OttPageRes
import cyvodor.mobile.`in`.model.play.PlayContentsRes
import cyvodor.mobile.`in`.model.sports.Sports
import cyvodor.mobile.`in`.model.sportstab.SportTabRespModal
import cyvodor.mobile.`in`.model.sportsurl.sportsurl
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.utils.SingleLiveEvent

class SportsViewModel(application: Application):BaseViewModel(application) {
    private val sportsApiService = SportsAPIService()
    private val disposable = CompositeDisposable()

    private val preferencesHelper= SharedPreferencesHelper(application)

    private var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * This flag is only ever set to true and never reset here. Once any of the six requests fails,
     * observers keep seeing true even after later requests succeed.
     */
    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    /**
     * The URL, tab page, live channel and playable results use SingleLiveEvent, while the list and
     * tab results use plain MutableLiveData.
     */
    private var _sportsurl = SingleLiveEvent<sportsurl>()
    val sportsurl: LiveData<sportsurl> = _sportsurl

    private var _sports = MutableLiveData<Sports>()
    val sports: LiveData<Sports> = _sports

    private var _sportsTab = MutableLiveData<SportTabRespModal>()
    val sportsTab: LiveData<SportTabRespModal> = _sportsTab

    private var _sportsTabPage = SingleLiveEvent<OttPageRes>()
    val sportsTabPage: LiveData<OttPageRes> = _sportsTabPage

    private var _sportsLive = SingleLiveEvent<OttPageRes>()
    val sportsLive: LiveData<OttPageRes> = _sportsLive

    private var _sportsPlayable = SingleLiveEvent<PlayContentsRes>()
    val sportsPlayable: LiveData<PlayContentsRes> = _sportsPlayable

    fun getSportsAPI(){
        getSportsListAPI()
    }

    fun getSportsAPITab(){
        getSportsListTabAPI()
    }

    /**
     * The string is passed unchanged to the live-channels call. This request leaves the loading
     * flag alone, so observers of loading get no update from it.
     */
    fun getSportsLiveChannels(itesm:String){
        getSportsLiveChannelsAPI(itesm)
    }

    fun getSportsTabPage(pageNumber:String,time:String){
        getSportsListTabPageAPI(pageNumber,time)
    }

    /**
     * The match and provider ids are sent together with the stored phone number. The response is
     * delivered through sportsurl.
     */
    fun getSportAPI(matchid:String,providerid:String){
        getSportsURLAPI(matchid,providerid)
    }

    /**
     * The seven arguments are forwarded in the same order. The stored phone number is added in
     * front of them as the first argument to the service call.
     */
    fun getSportsPlayabel(contentId: String,ottid: String,type: String,typeid: String,deviceId: String,pageId: String,url:String){
        getSportsPlayableAPI(contentId,ottid,type,typeid,deviceId,pageId,url)
    }

    private fun getSportsListAPI(){
        _loading.value =true
        disposable.add(sportsApiService.getSportsAPI()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Sports>(){
                // Loading is set false before sports is assigned, so an observer reacting to the
                // new list already sees loading as false.
                override fun onSuccess(res: Sports) {
                    _loading.value=false
                    _sports.value = res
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
     * No loading update is made here. On failure, error becomes true, but loading keeps whatever
     * value another request last left.
     */
    private fun getSportsLiveChannelsAPI(itesm:String){
        disposable.add(sportsApiService.getSportsLivechannelsAPI(itesm)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<OttPageRes>(){
                override fun onSuccess(t: OttPageRes) {
                    _sportsLive.value = t
                }

                override fun onError(e: Throwable) {
                    _error.value = true
                    e.printStackTrace()
                }
            })
        )
    }

    private fun getSportsListTabAPI(){
        _loading.value =true
        disposable.add(sportsApiService.getSportsTabAPI()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<SportTabRespModal>(){
                override fun onSuccess(res: SportTabRespModal) {
                    _loading.value=false
                    _sportsTab.value = res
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
     * All three loading requests share one boolean. If the list and this page request overlap,
     * whichever finishes first sets loading to false while the other is still running.
     */
    private fun getSportsListTabPageAPI(pageNumber:String,time:String){
        _loading.value =true
        disposable.add(sportsApiService.getSportsTabPageAPI(pageNumber,time)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<OttPageRes>(){
                override fun onSuccess(res: OttPageRes) {
                    _loading.value=false
                    _sportsTabPage.value = res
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
     * The service receives the phone number from preferences ahead of the caller's seven
     * arguments. A failure sets only the error flag.
     */
    private fun getSportsPlayableAPI(contentId: String,ottid: String,type: String,typeid: String,deviceId: String,pageId: String,url:String){
        disposable.add(sportsApiService.getSportsPlayableAPI(preferencesHelper.getPhone().toString(),contentId,ottid,type,typeid,deviceId,pageId,url)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<PlayContentsRes>(){
                override fun onSuccess(t: PlayContentsRes) {
                   _sportsPlayable.value = t
                }

                override fun onError(e: Throwable) {
                    _error.value = true
                    e.printStackTrace()
                }
            })
        )
    }

    private fun getSportsURLAPI(matchid:String,providerid:String){
        disposable.add(sportsApiService.getSportsUrlAPI(preferencesHelper.getPhone().toString(),matchid,providerid)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<sportsurl>(){
                override fun onSuccess(res: sportsurl) {
                    _sportsurl.value =res
                }

                override fun onError(e: Throwable) {
                    _error.value = true
                    e.printStackTrace()
                }
            })
        )
    }

    /**
     * clear() disposes every pending request so that no callback writes LiveData after the
     * ViewModel is gone. The container itself stays usable after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
