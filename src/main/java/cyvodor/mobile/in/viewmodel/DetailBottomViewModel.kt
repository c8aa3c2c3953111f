/*
 * Loads a detail record from DetailBottomAPIService and exposes it as LiveData, along with loading
 * and error flags. The five-argument getDetails sets loading, runs the request on a new thread and
 * delivers the result or the failure on the main thread. saveDetails stores a separate view flag,
 * and the no-argument getDetails reads it back. Every pending request sits in one
 * CompositeDisposable, which onCleared clears.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import cyvodor.mobile.`in`.api.DetailBottomAPIService
import cyvodor.mobile.`in`.model.DetailedModel.DetailModel
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class DetailBottomViewModel(application: Application): BaseViewModel(application) {

    private var prefHelper = SharedPreferencesHelper(getApplication())
    private val detailsapiservice = DetailBottomAPIService()
    private val  disposable = CompositeDisposable()

    private var _details = MutableLiveData<DetailModel>()
    val details: LiveData<DetailModel> = _details

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    private var _isView = MutableLiveData<Boolean>()
    public val isView: LiveData<Boolean> = _isView

    private var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun saveDetails(isview: Boolean) {
        _isView.value =  isview
    }
    fun getDetails(content: String, typeid:String, identifier: String, countryCode: String, pageId: String) {
        getDetailsFromAPI(content, typeid, identifier, countryCode, pageId)

    }
    private fun getDetailsFromAPI(content: String, typeid:String, identifier: String, countryCode: String, pageId: String) {
        // LiveData.value may only be set on the main thread, so this method must be called there,
        // and the callbacks below observe on the main thread for the same reason.
        _loading.value = true
        disposable.add(
            detailsapiservice.getDetailBottomAPI(content, typeid, identifier, countryCode, pageId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<DetailModel>() {
                    override fun onSuccess(res: DetailModel) {
                        _loading.value = false
                        _details.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                        e.printStackTrace()
                    }

                })
        )
    }

    /**
     * The details property getter already compiles to a no-argument getDetails() on the JVM, so
     * this function needs another JVM name to avoid a signature clash.
     */
    @JvmName("getDetails_2")
    fun getDetails(): Boolean? {
        // Null until saveDetails has been called at least once.
        return _isView.value
    }


    /**
     * Read once, when the ViewModel is built. prefHelper is declared above, so it is already
     * initialised here, but later preference changes are not picked up.
     */
    val isLogin: Boolean? = prefHelper.getIsVerified()

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
