/*
 * Fetches the active-pack status for the phone number stored in preferences and writes the result
 * back into preferences. getActivePacks starts the request on a new thread, and the results arrive
 * on the main thread. The loading and error LiveData report progress, and onCleared disposes any
 * request still in flight.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Date
import cyvodor.mobile.`in`.api.ActivePackAPIService
import cyvodor.mobile.`in`.model.activepack.ActivePacks
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class ActivePackViewModel(application: Application) : BaseViewModel(application){

    private val prefHelper = SharedPreferencesHelper(getApplication())
    private val activePackAPIService = ActivePackAPIService()
    private val disposable = CompositeDisposable()

    val today: Date = Date()
    /**
     * 60 * 60 * 10 * 1000 ms is 36,000,000 ms, which is ten hours after today. Both values are
     * fixed when the ViewModel is created, not when a response arrives.
     */
    val tomorrow: Date = Date(today.time + 60 * 60 * 10 * 1000)

    private val _isPack =  MutableLiveData<ActivePacks>()
    private val _error = MutableLiveData<Boolean>()
    private val _loading = MutableLiveData<Boolean>()

    val isPack: LiveData<ActivePacks>
        get() = _isPack

    val error: LiveData<Boolean>
        get() = _error

    val loading: LiveData<Boolean>
        get() = _loading

    fun getActivePacks(){
        getActivePacksAPI()
    }


    private fun getActivePacksAPI(){
        _loading.value = true

        // observeOn main is needed because the callbacks assign MutableLiveData.value, which has
        // to run on the main thread.
        disposable.add(
            activePackAPIService.getActivePackAPI(prefHelper.getPhone().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ActivePacks>(){
                    override fun onSuccess(res: ActivePacks) {
                        _loading.value = false
                        // A success stores the isActivePack flag and the expiry as Date.toString
                        // text.
                        prefHelper.saveIsActive(res.data.isActivePack)
                        prefHelper.saveExpiry(tomorrow.toString())

                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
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
