/*
 * Loads a page of podcasts filtered by the languages saved in preferences, and publishes the page,
 * a loading flag and an error flag through LiveData. The request runs on a new thread and its
 * result lands on the main thread. onCleared clears the CompositeDisposable, so pending requests
 * are dropped.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.PodcastListAPIService
import cyvodor.mobile.`in`.model.podcast.podcast
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class PodcastListViewModel(application: Application) : BaseViewModel(application) {

    private var prefHelper = SharedPreferencesHelper(getApplication())
    private val podcastlistservices = PodcastListAPIService()
    private val disposable = CompositeDisposable()

    private var _podcasts = MutableLiveData<podcast>()
    val podcasts: LiveData<podcast>
        get() = _podcasts

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    private var _loading = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean>
        get() = _loading

    /**
     * This is captured once at construction. If preferences held no languages at that time,
     * getPodcasts does nothing for this instance's whole life.
     */
    val langs = prefHelper.getLangList()

    fun getPodcasts(page:String) {
        // With null langs nothing is sent and neither loading nor error changes, so observers get
        // no signal at all.
        langs?.let { getPodcastsAPI(it, page) }
    }

    private fun getPodcastsAPI(langs: String, page: String) {
        _loading.value = true
        disposable.add(podcastlistservices.getPodcastListAPI(langs,page)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<podcast>(){
                override fun onSuccess(res: podcast) {
                    _podcasts.value = res
                    _loading.value = false
                }

                override fun onError(e: Throwable) {
                    // Each failure sets error to true again, which notifies observers even if it
                    // was already true.
                    _loading.value = false
                    _error.value = true
                    e.printStackTrace()
                }

            }))
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
