/*
 * Sends a URL to YoutubeAPIService through one of two requests and publishes the reply to that
 * request's own LiveData, youtube or youtubecreate. The public calls forward to private helpers,
 * which subscribe on a new thread and keep each subscription in one CompositeDisposable until
 * onCleared clears it. Both requests share the loading and error flags, so an observer cannot tell
 * from those flags which request they refer to.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.YoutubeAPIService
import cyvodor.mobile.`in`.model.Youtube.youtube
import cyvodor.mobile.`in`.model.youvdo.you

/**
 * Each request sets loading true and always clears it on either outcome. Results are delivered on
 * the main thread, as LiveData.value requires.
 */
class YoutubeViewModel(application: Application):BaseViewModel(application) {

    /**
     * Tracks both kinds of request, so clearing it in onCleared stops their callbacks from
     * reaching LiveData after the model is gone.
     */
    private val disposable = CompositeDisposable()
    private val youtubeAPIService = YoutubeAPIService()

    /**
     * These private mutable backing fields are visible to views only through the read-only getters
     * below.
     */
    private var _youtube = MutableLiveData<youtube>()
    private var _youtubecreate = MutableLiveData<you>()
    private var _error = MutableLiveData<Boolean>()
    private var _loading = MutableLiveData<Boolean>()

    val youtube: LiveData<youtube>
        get() = _youtube

    val youtubecreate: LiveData<you>
        get() = _youtubecreate

    val error: LiveData<Boolean>
        get() = _error

    val loading: LiveData<Boolean>
        get() = _loading


    //LOGIC
    fun getYTUrl(url : String) { getYTUrlAPI(url) }
    fun getYTCreate(url : String) { getYTCreateAPI(url) }

    /**
     * Each call starts a new subscription. Two calls made before a reply leave both running, and
     * whichever reply arrives last is the one kept in youtubecreate.
     */
    private fun getYTCreateAPI(url: String){
        _loading.value = true

        disposable.add(
            youtubeAPIService.getYTCreate(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<you>(){
                    override fun onSuccess(res: you) {
                        _loading.value = false
                        _youtubecreate.value = res
                    }
                    // A failed create clears loading, sets error and logs the stack trace.
                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * The reply goes to youtube. A failure leaves youtube at its previous value, and its error is
     * shown only through the shared flag.
     */
    private fun getYTUrlAPI(url : String){
        _loading.value = true

        disposable.add(
            youtubeAPIService.getYTURL(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<youtube>(){
                    override fun onSuccess(res: youtube) {
                        _loading.value = false
                        _youtube.value = res
                    }

                    // error is only ever set to true, so one failure stays visible after later
                    // successful calls.
                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                        e.printStackTrace()
                    }

                })
        )

    }

    /**
     * Disposes both kinds of pending request after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
