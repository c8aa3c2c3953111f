/*
 * Backs playback screens with four request paths through PlayableAPIService: play contents, a
 * playable URL, the first episode and a playable for a request body. Each path sets the shared
 * loading flag to true on the caller's thread, subscribes on a new thread and receives on the main
 * thread. There it clears loading and publishes either its result or an error. The first-episode
 * and request-body paths share getPlayableAPI, which turns success into either a playable response
 * or a subscription message, and failure into either session expiry or an error message. All
 * subscriptions live in one CompositeDisposable that onCleared clears.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.PlayableAPIService
import cyvodor.mobile.`in`.model.play.PlayContentsRes
import cyvodor.mobile.`in`.model.youvdo.you
import cyvodor.mobile.`in`.model.newPlayable.PlayableRes
import cyvodor.mobile.`in`.model.newPlayable.playableReqBody
import io.reactivex.Single
import retrofit2.HttpException

class PlayableViewModel(application: Application) : BaseViewModel(application) {

    private var disposable = CompositeDisposable()
    private var services = PlayableAPIService()
    private var _error = MutableLiveData<Boolean>()
    private var _playContent = MutableLiveData<PlayContentsRes>()
    /**
     * One flag serves every request in this class, so it turns false as soon as any one of them
     * ends, even if another is still running.
     */
    private var _loading = MutableLiveData<Boolean>()
    private var _playableURL = MutableLiveData<you>()

    val error: LiveData<Boolean>
        get() = _error

    val playContent: MutableLiveData<PlayContentsRes>
        get() = _playContent

    val loading : LiveData<Boolean>
        get() = _loading

    val playableURL : LiveData<you>
        get() = _playableURL

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * Publishes null to playContent observers, so they must accept a null value.
     */
    fun clearPlay()
    {
        _playContent.value = null
    }

    fun getPlayableURL (phone:String, ottId:Int, contentId:String, type:String, deviceId:String)
    {
        getPlayableURLAPI(phone, ottId, contentId, type,deviceId)
    }

    fun getPlay (phone: String, contentId: String, type:String, typeid:String, deviceId:String, pageId:String)
    {
        getPlayAPI(phone,contentId,type,typeid,deviceId,pageId)
    }

    private fun getPlayAPI (phone: String, contentId: String, type: String, typeid: String, deviceId: String, pageId: String) {
        _loading.value = true
        disposable.add(services.getPlay(phone,contentId,type,typeid,deviceId,pageId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :DisposableSingleObserver<PlayContentsRes>() {
                override fun onSuccess(t: PlayContentsRes) {
                    _loading.value = false
                    _playContent.value = t
                }

                // Only the Boolean error flag is set here and the Throwable is dropped, whereas
                // getPlayableAPI passes its message on.
                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                }

            }))
    }

    private fun getPlayableURLAPI (phone:String, ottId:Int, contentId:String, type:String, deviceId:String) {
        _loading.value = true
        disposable.add(services.getPlayableURL(phone, ottId, contentId,type,deviceId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<you>(){
                override fun onSuccess(t: you) {
                    _loading.value = false
                    _playableURL.value = t
                }

                // As in getPlayAPI, playableURL keeps its previous value when the request fails.
                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                }

            }))
    }

    private var _playableResponse = MutableLiveData<PlayableRes>()
    private var _subscriptionState = MutableLiveData<SubscriptionState>()
    private var _errorMessage = MutableLiveData<String>()
    private var _sessionExpired = MutableLiveData<Boolean>()

    val playableResponse: LiveData<PlayableRes>
        get() = _playableResponse

    val subscriptionState: LiveData<SubscriptionState>
        get() = _subscriptionState

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val sessionExpired: LiveData<Boolean>
        get() = _sessionExpired

    /**
     * Both entry points only choose which service Single to run; the loading flag, the threading
     * and the routing of results all happen in getPlayableAPI.
     */
    fun getFirstEpisode(contentId: String, typeId: String, token: String) {
        getPlayableAPI(services.getFirstEpisode(contentId, typeId, token))
    }

    fun getPlayable(body: playableReqBody, token: String) {
        getPlayableAPI(services.getPlayable(body, token))
    }

    /**
     * A playable the customer may not watch publishes why on subscriptionState; a refused session
     * (HTTP 401) publishes sessionExpired, and other failures their message on errorMessage.
     */
    private fun getPlayableAPI(request: Single<PlayableRes>) {
        _loading.value = true
        disposable.add(request
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<PlayableRes>() {
                override fun onSuccess(t: PlayableRes) {
                    _loading.value = false
                    // playStatus decides the outcome even when the HTTP response succeeds. When it
                    // is false, the validation message is published instead of the playable, so
                    // playableResponse keeps its earlier value.
                    if (t.data.message.playStatus) {
                        _playableResponse.value = t
                    } else {
                        _subscriptionState.value = SubscriptionState(t.data.message.validationMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    _loading.value = false
                    // Only an HttpException with status 401 counts as an expired session. A 403 or
                    // a network IOException, for example, goes to errorMessage, whose value is
                    // null when the exception carries no message.
                    if (e is HttpException && e.code() == 401) {
                        _sessionExpired.value = true
                    } else {
                        _errorMessage.value = e.message
                    }
                }
            }))
    }
}

/** Why a playable needs a subscription, in the words the screen shows the user. */
data class SubscriptionState(val userMessage: String)
