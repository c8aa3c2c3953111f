/*
 * Loads movie sliders, home content and provider lists for a listing screen and exposes each as
 * LiveData, together with shared loading and error flags. The public get methods delegate to
 * private methods that raise loading, run a MoviesListAPIService Single on a new thread and
 * publish on the main thread. The stored language list gates the movie and home requests, while
 * provider requests pass the stored phone number instead. All subscriptions go into one
 * CompositeDisposable that is cleared in onCleared.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.MoviesListAPIService
import cyvodor.mobile.`in`.model.ImageSLider
import cyvodor.mobile.`in`.model.OttPage.OttPageRes
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class MoviesListViewModel(application: Application):BaseViewModel (application) {
    private var prefHelper = SharedPreferencesHelper(getApplication())
    private val movielistservices =MoviesListAPIService()
    private val disposable = CompositeDisposable()
    private var _movies = MutableLiveData<ImageSLider>()
    private var _providers = MutableLiveData<ImageSLider>()
    private var _homeproviders = MutableLiveData<OttPageRes>()
    private var _error = MutableLiveData<Boolean>()
    /**
     * One loading flag serves all four requests, so when requests overlap, the first to finish
     * sets it false while the others are still running.
     */
    private var _loading = MutableLiveData<Boolean>()

    /**
     * Read once when the ViewModel is created; a language change saved later is not seen by this
     * instance.
     */
    val langs = prefHelper.getLangList()

    /**
     * Filled by both getMovies and getHome, so whichever response arrives last is the one
     * observers keep.
     */
    val movies: LiveData<ImageSLider>
        get() = _movies

    val providers: LiveData<ImageSLider>
        get() = _providers

    val homeproviders: LiveData<OttPageRes>
        get() = _homeproviders

    /**
     * Set to true by any failed request and never reset to false in this class.
     */
    val error: LiveData<Boolean>
        get() = _error

    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Clearing disposes pending requests so their callbacks do not write to LiveData after the
     * screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }



    /**
     * When the language list is null the call does nothing: no request starts and loading stays
     * unchanged.
     */
    fun getMovies(identifier: String,countryCode:String) {
        if (langs != null) {
            getMoviesAPI(langs,identifier,countryCode)
        }
    }


    fun getHome(){
        if (langs != null) {
            getHomeAPI(langs)
        }
    }


    /**
     * Not gated on langs, unlike getMovies and getHome.
     */
    fun getProvider(identifier: String,countryCode: String){
        getProviderAPI(identifier,countryCode)
    }
    fun getHomeProvider(identifier: String,countryCode: String){
        getHomeProviderAPI(identifier,countryCode)
    }




    /**
     * The phone number is read from preferences at each call, not cached the way langs is.
     */
    private fun getProviderAPI(identifier: String,countryCode:String){
        _loading.value = true
        disposable.add(
            movielistservices.getProviderListAPI(identifier,countryCode,prefHelper.getPhone().toString()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ImageSLider>() {
                    override fun onSuccess(t: ImageSLider) {
                        _loading.value=false
                        _providers.value=t
                    }


                    override fun onError(e: Throwable) {
                        _loading.value=false
                        _error.value=true
                        e.printStackTrace()
                    }

                })
        )

    }

    private fun getHomeProviderAPI(identifier: String,countryCode:String){
        _loading.value = true
        disposable.add(
            movielistservices.getHomeProviderListAPI(identifier,countryCode,prefHelper.getPhone().toString()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<OttPageRes>() {
                    // Home providers use a separate LiveData and response type, so they never
                    // overwrite the slider-based providers value.
                    override fun onSuccess(t: OttPageRes) {
                        _loading.value=false
                        _homeproviders.value=t
                    }


                    override fun onError(e: Throwable) {
                        _loading.value=false
                        _error.value=true
                        e.printStackTrace()
                    }

                })
        )

    }


    private fun getMoviesAPI(langs:String,identifier: String,countryCode:String) {
        _loading.value=true
        disposable.add(
            movielistservices.getMoviesListAPI(langs,identifier,countryCode).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ImageSLider>() {
                    override fun onSuccess(res: ImageSLider) {
                        _movies.value = res
                        _loading.value=false
                    }

                    override fun onError(e: Throwable) {
                        _loading.value=false
                        _error.value=true
                        e.printStackTrace()
                    }

                })
        )
    }

    /**
     * Sends only the language list; identifier and country code play no part in the home request.
     */
    private fun getHomeAPI(langs:String) {
        _loading.value = true
        disposable.add(
            movielistservices.getHomeListAPI(langs).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ImageSLider>() {
                    override fun onSuccess(res: ImageSLider) {
                        _movies.value = res
                        _loading.value=false
                    }

                    override fun onError(e: Throwable) {
                        _loading.value=false
                        _error.value=true
                        e.printStackTrace()
                    }

                })
        )
    }




}
