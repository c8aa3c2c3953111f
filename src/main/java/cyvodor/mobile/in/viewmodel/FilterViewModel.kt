/*
 * Fetches an ImageSLider for a given url from FilterAPIService and publishes it as LiveData, along
 * with loading and error flags. getFilterlang sets loading, subscribes on a new thread and applies
 * the result or the failure on the main thread. A language list string is also read from
 * SharedPreferencesHelper when the ViewModel is created.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import cyvodor.mobile.`in`.api.FilterAPIService
import cyvodor.mobile.`in`.model.ImageSLider
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class FilterViewModel(application: Application): BaseViewModel(application) {

    private var prefHelper = SharedPreferencesHelper(getApplication())
    private val filterAPIService = FilterAPIService()
    private val  disposable = CompositeDisposable()

    private var _filter = MutableLiveData<ImageSLider>()
    val filter: LiveData<ImageSLider> = _filter

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    private var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun getFilterlang(url: String) {
        getFilterByLangAPI(url)

    }
    private fun getFilterByLangAPI(url: String) {
        _loading.value = true

        // Adding the subscription to disposable lets onCleared cancel it if the ViewModel ends
        // first.
        disposable.add(
            filterAPIService.getFilterByLangList(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ImageSLider>() {
                    override fun onSuccess(res: ImageSLider) {
                        // The result is published before loading is cleared, so an observer of
                        // filter still sees loading as true when it runs.
                        _filter.value = res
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



    /**
     * Captured once at construction, after prefHelper is initialised, so it does not follow later
     * preference changes.
     */
    val langs: String? = prefHelper.getLangList()

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
