/*
 * Runs a search by name and provider through SearchAPIService and publishes the response in
 * search, with failures flagged in error. There is no loading flag, so a caller sees only a result
 * or an error.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.SearchAPIService
import cyvodor.mobile.`in`.model.SearchModel.Search
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class SearchViewModel(application: Application): BaseViewModel(application) {
    private var prefHelper = SharedPreferencesHelper.invoke(getApplication<Application>())
    private val searchdata = SearchAPIService()
    private val disposable = CompositeDisposable()

    private var _search = MutableLiveData<Search>()
    val search: LiveData<Search> get() = _search

    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> get() = _error

     /**
      * name is sent as the search key and providerId is forwarded unchanged. Nothing is trimmed or
      * checked here, so an empty name still sends a request and cancels the previous one.
      */
     fun getSearch(name: String , providerId: String){

        getSearchListAPI(name , providerId)
    }

    /**
     * A new search cancels any earlier one still in flight, so only the latest response ends up
     * in search. _error is only ever set to true.
     */
    private fun getSearchListAPI(key: String, providerId: String) {
        disposable.clear()
        disposable.add(
            searchdata.getSearchAPI(key, providerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Search>(){
                    override fun onSuccess(res: Search) {
                        _search.value = res
                    }

                    override fun onError(e: Throwable) {
                        _error.value = true
                        e.printStackTrace()
                    }

                })
        )
    }

    /**
     * Clears the one pending search, so its callbacks never run after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
