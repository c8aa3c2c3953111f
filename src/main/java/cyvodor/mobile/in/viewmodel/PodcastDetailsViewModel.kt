/*
 * Fetches the details of one podcast by id and exposes them, with loading and error flags, as
 * LiveData. The request runs on a new thread and reports back on the main thread. Its subscription
 * is kept in a CompositeDisposable that onCleared clears, so no callback runs after the ViewModel
 * is gone.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.PodcastDetailsAPIService
import cyvodor.mobile.`in`.model.podcasrdetails.Details
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class PodcastDetailsViewModel(application: Application) : BaseViewModel(application) {

    private var prefHelper = SharedPreferencesHelper(getApplication())
    private val podcastservices = PodcastDetailsAPIService()
    private val disposable = CompositeDisposable()

    private var _podcasts = MutableLiveData<Details>()
    val podcasts: LiveData<Details>
        get() = _podcasts

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    private var _loading = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean>
        get() = _loading

    /**
     * This is read once from preferences when the ViewModel is built, so this instance does not
     * see later changes to the saved languages.
     */
    val langs = prefHelper.getLangList()

    fun getPodcasts(podcast_id:String) {
        getPodcastsAPI(podcast_id)
    }

    private fun getPodcastsAPI(podcast_id: String) {
        // This is set on the caller's thread, so getPodcasts must run on the main thread. Both
        // callbacks set it back to false.
        _loading.value = true
        disposable.add(podcastservices.getPodcastDetails(podcast_id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Details>(){
                override fun onSuccess(res: Details) {
                    _podcasts.value = res
                    _loading.value = false
                }

                override fun onError(e: Throwable) {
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
