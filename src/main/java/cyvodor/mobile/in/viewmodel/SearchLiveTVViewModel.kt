/*
 * Runs a live TV search on a new thread and reports through three LiveData: the result list, an
 * error flag and a loading flag. searchLiveTV only forwards to searchLiveTVAPI, which raises
 * loading, drops any pending search and subscribes anew.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.LiveTVSearchAPIService
import cyvodor.mobile.`in`.model.ImageSLider

/**
 * Live TV search sends only the search text, with no stored phone. Results are delivered on the
 * main thread.
 */
class SearchLiveTVViewModel(application: Application):BaseViewModel(application) {
    private val disposable = CompositeDisposable()
    private val service = LiveTVSearchAPIService()

    private var _getList = MutableLiveData<ImageSLider>()
    val getList: LiveData<ImageSLider> get() = _getList

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> get() = _error

    private var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    fun searchLiveTV(search:String){
        searchLiveTVAPI(search)
    }

    /**
     * Earlier searches are disposed when a new one starts, so only the latest response
     * reaches getList.
     */
    private fun searchLiveTVAPI(search:String){
        // Set on the calling thread, so callers must be on the main thread. A search cancelled by
        // the clear below never reports, but the new one lowers this flag when it ends.
        _loading.value = true
        // clear() rather than dispose() keeps the container usable, so the add below still takes
        // effect.
        disposable.clear()
        disposable.add(
            service.searchLiveTV(search)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :DisposableSingleObserver<ImageSLider>(){
                    override fun onSuccess(t: ImageSLider) {
                        _loading.value = false
                        _getList.value = t
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        // Nothing here sets it back to false, so a later success leaves it true.
                        _error.value = true
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // A search still pending is dropped here, so no LiveData is written after the view model
        // is cleared.
        disposable.clear()
    }
}
