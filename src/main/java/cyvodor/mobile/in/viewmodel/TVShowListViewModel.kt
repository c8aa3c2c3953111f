/*
 * Fetches a TV show list for an identifier and country code, filtered by the language list saved
 * in preferences, and exposes it with loading and error flags. The request subscribes on a new
 * thread and reports on the main thread. onCleared clears its subscription.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.TVShowsAPIService
import cyvodor.mobile.`in`.model.ImageSLider
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class TVShowListViewModel(application: Application): BaseViewModel(application) {
    private var prefHelper = SharedPreferencesHelper(getApplication())
    private val tvshowslistservices = TVShowsAPIService()
    private val disposable = CompositeDisposable()

    private var _tvshows = MutableLiveData<ImageSLider>()
    val tvshows: LiveData<ImageSLider> = _tvshows

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    private var _loading = MutableLiveData<Boolean>()
    val  loading: LiveData<Boolean> = _loading

    /**
     * The initializer runs once, when the ViewModel is created, so a language list saved later is
     * not seen by this instance. It must stay declared after prefHelper, because property
     * initializers run in declaration order.
     */
    val langs=prefHelper.getLangList()

    fun getTVShows(identifier: String,countryCode:String){
        // When no language list is stored, nothing happens: no request is made, and loading and
        // error receive no update.
        langs?.let { getTVShowsAPI(it,identifier,countryCode) }
    }

    private  fun getTVShowsAPI(langs:String,identifier: String,countryCode:String){
        _loading.value = true
        disposable.add(tvshowslistservices.getTVShowsListAPI(langs,identifier,countryCode)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ImageSLider>(){
                override fun onSuccess(res: ImageSLider) {
                    // The show list is assigned before loading is cleared, so observers of tvshows
                    // still see loading as true at that moment.
                    _tvshows.value = res
                    _loading.value =false
                }

                override fun onError(e: Throwable) {
                    _loading.value =false
                    _error.value = true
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
