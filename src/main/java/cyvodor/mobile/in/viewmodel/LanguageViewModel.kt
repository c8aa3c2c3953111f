/*
 * Fetches the language list from LanguageAPIService and exposes it as LiveData, along with loading
 * and error flags. getLanguages takes no input; it sets loading, runs the request on a new thread
 * and applies the outcome on the main thread. listlangs holds the language list string that
 * SharedPreferencesHelper returns when the ViewModel is built.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import cyvodor.mobile.`in`.api.LanguageAPIService
import cyvodor.mobile.`in`.model.language.language
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class LanguageViewModel(application: Application): BaseViewModel(application) {

    private var prefHelper = SharedPreferencesHelper(getApplication())
    private val languageService= LanguageAPIService()
    private val  disposable = CompositeDisposable()

    private var _langs = MutableLiveData<language>()
    val langs: LiveData<language> = _langs

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    private var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Clearing the disposable drops any request still running, so its callbacks do not touch
     * LiveData after the ViewModel ends.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun getLanguages() {
        getLanguagesFromAPI()

    }
    private fun getLanguagesFromAPI() {
        _loading.value = true

        disposable.add(
            languageService.getLanguageListAPI()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<language>() {
                    override fun onSuccess(res: language) {
                        // Loading is cleared before langs is set, so observers of langs already
                        // see loading as false.
                        _loading.value = false
                        _langs.value = res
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
     * Read once at construction. prefHelper is declared earlier, so it is initialised before this
     * line runs.
     */
    val listlangs: String? = prefHelper.getLangList()

}
