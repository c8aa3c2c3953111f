/*
 * Fetches a see-all movie list from a caller-supplied URL and exposes it as LiveData with loading
 * and error flags. getMoreAPI raises loading, runs the MoreAPIService Single on a new thread and
 * delivers the result on the main thread. onCleared clears the CompositeDisposable that holds each
 * request.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.MoreAPIService
import cyvodor.mobile.`in`.model.SeeAllMovieModel.SeeAllMovieList

class MoreViewModel(application: Application):BaseViewModel(application) {
    private val moreAPIService = MoreAPIService()
    private val disposable = CompositeDisposable()
    private var _more = MutableLiveData<SeeAllMovieList>()
    private var _loading = MutableLiveData<Boolean>()
    private var _error = MutableLiveData<Boolean>()

    val more: LiveData<SeeAllMovieList>
        get() = _more

    val loading: LiveData<Boolean>
        get() = _loading

    val error: LiveData<Boolean>
        get() = _error

    /**
     * Loading is raised before subscribing and lowered in both callbacks. Error is only ever set
     * to true, so a later success does not clear an earlier failure.
     */
    fun getMoreAPI(url: String) {
        _loading.value = true
        disposable.add(
            moreAPIService.getMoreAPI(url).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SeeAllMovieList>() {
                    override fun onSuccess(res: SeeAllMovieList) {
                        // Each success replaces the previous list rather than appending to it.
                        _more.value = res
                        _loading.value = false

                    }

                    override fun onError(e: Throwable) {
                        _error.value = true
                        _loading.value = false
                        e.printStackTrace()
                    }

                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
