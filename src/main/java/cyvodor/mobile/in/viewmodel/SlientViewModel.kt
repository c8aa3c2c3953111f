/*
 * Fetches a list of provider login queries for the stored phone number and saves each recognised
 * provider's query into shared preferences, exposing only a loading flag. getSlientAPI starts the
 * request. The Single runs on a new thread and delivers its result on the main thread, where the
 * flag is cleared and the preferences are written. The subscription is held in a
 * CompositeDisposable that onCleared clears, so a response arriving after the ViewModel is gone
 * never reaches the callbacks.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.SlientAPIService
import cyvodor.mobile.`in`.model.slientlogin.slient
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class SlientViewModel(application: Application): BaseViewModel(application) {
    private val slientApiService = SlientAPIService()
    private val disposable = CompositeDisposable()

    private val preferencesHelper = SharedPreferencesHelper(application)

    private var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun getSlientAPI(){
        getSlientLoginAPI()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    private fun getSlientLoginAPI(){
        _loading.value =true
        // observeOn(mainThread) is what allows the callbacks to assign LiveData.value directly,
        // because assigning it from the worker thread would throw.
        disposable.add(slientApiService.getSlientAPI(preferencesHelper.getPhone().toString())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<slient>(){
                override fun onSuccess(res: slient) {
                    _loading.value =false

                    // An empty data list saves nothing and leaves previously stored queries as
                    // they were. An entry whose providerId matches one of the four cases
                    // overwrites that provider's stored query, and any other id is skipped. If the
                    // same id appears twice, the later entry's query is the one that remains.
                    if(res.data.size>0){
                        for(i in 0..res.data.size-1){
                            // Store the login query for each known provider id
                            when(res.data.get(i).providerId){
                                232->{preferencesHelper.saveZee5(res.data.get(i).query)}
                                237->{preferencesHelper.saveSonyLive(res.data.get(i).query)}
                                474->{preferencesHelper.saveSHemaroo(res.data.get(i).query)}
                                476->{preferencesHelper.saveEpic(res.data.get(i).query)}
                            }
                        }
                    }
                }

                // A failure only clears the loading flag and prints the trace. No error is
                // exposed, so observers see loading turn false with nothing saved.
                override fun onError(e: Throwable) {
                    _loading.value =false
                    e.printStackTrace()
                }
            })
        )
    }

}
