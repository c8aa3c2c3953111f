/*
 * Sends one fire-and-forget request through DistroTVAPIService and reports only its progress and
 * failure as LiveData. sendPixels passes its ten strings unchanged, in the same order, to
 * sendDistroTVAPI. That call yields a Completable, which runs on a new thread and calls back on
 * the main thread. No response data is kept.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import cyvodor.mobile.`in`.api.DistroTVAPIService

class DistroTVViewModel(application: Application): BaseViewModel(application) {


    private val services = DistroTVAPIService()
    private val  disposable = CompositeDisposable()

    /**
     * Disposing any request still in flight keeps its callbacks from writing to LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }




    private  var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    fun sendPixels(r:String, e:String, u:String, i:String,v :String, f: String, m :String,
                   p:String, show: String, ep: String) {
        sendPixelsAPI(r,e,u, i,v, f,m, p,show, ep)

    }
    private fun sendPixelsAPI(r:String, e:String, u:String, i:String,v :String, f: String, m :String,
                              p:String, show: String, ep:String) {
        _loading.value = true

        disposable.add(
            services.sendDistroTVAPI(r,e,u, i,v, f,m, p,show, ep)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableCompletableObserver() {
                    // The empty body is ignored; success only clears loading.
                    override fun onComplete() {
                        _loading.value = false
                    }

                    // The throwable is neither logged nor stored here; only the error flag records
                    // that the request failed.
                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                        }

                })
        )
    }




}
