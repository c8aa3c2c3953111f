/*
 * Fetches a podcast listing from a URL the caller supplies and publishes it, with loading and
 * error flags, as LiveData. The work runs on a new thread, results arrive on the main thread, and
 * onCleared clears the held subscriptions.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.PodcastMoreAPIService
import cyvodor.mobile.`in`.model.podcastsmore.podcastsmore

class PodcastMoreViewModel(application: Application) : BaseViewModel(application) {
    private val moreAPIService = PodcastMoreAPIService()
    private val disposable = CompositeDisposable()

    private var _more = MutableLiveData<podcastsmore>()
    val more : LiveData<podcastsmore>
      get() = _more

    private var _loading = MutableLiveData<Boolean>()
    val loading:LiveData<Boolean>
     get() = _loading

    private var _error = MutableLiveData<Boolean>()
    val error:LiveData<Boolean>
        get() = _error

    fun getMoreAPI(url:String)
    {
        // This is set on the caller's thread before subscribing, so getMoreAPI must be called from
        // the main thread. The method returns at once, and the result arrives later through more.
        _loading.value = true
        disposable.add(moreAPIService.getMoreAPI(url)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object:DisposableSingleObserver<podcastsmore>(){
                override fun onSuccess(res: podcastsmore) {
                    _more.value = res
                    _loading.value = false
                }

                override fun onError(e: Throwable) {
                    // On failure, more keeps its previous value, so its observers receive nothing
                    // new.
                    _error.value = true
                    _loading.value = false
                    e.printStackTrace()
                }

            }))
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
