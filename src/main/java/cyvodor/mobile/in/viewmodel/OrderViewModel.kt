/*
 * Loads one page of the customer's orders and exposes the result, a loading flag and an error flag
 * as LiveData. The customer id is read from shared preferences on each call. The request runs on a
 * new thread and reports back on the main thread, where the LiveData values are set.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.api.OrderAPIService
import cyvodor.mobile.`in`.model.orderlist.orderlist
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class OrderViewModel(application: Application) : BaseViewModel(application) {
    private val orderAPIService = OrderAPIService()
    private val disposable = CompositeDisposable()
    private var prefHelper = SharedPreferencesHelper(getApplication())

    private var _orders = MutableLiveData<orderlist>()
    val orders: LiveData<orderlist>
      get() = _orders


    private var _loading = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean>
        get() = _loading

    private var _error = MutableLiveData<Boolean>()
    val error:LiveData<Boolean>
        get() = _error


     fun getOrderAPI (page:String)
    {
        getOrderListAPI(page)
    }

    private fun getOrderListAPI(page: String) {
        // This is set before subscribing, on the caller's thread, so getOrderAPI must be called
        // from the main thread.
        _loading.value = true
        disposable.add(orderAPIService.getOrderList(prefHelper.getCustomerId().toString(),page)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<orderlist>(){
                override fun onSuccess(res: orderlist) {
                    _orders.value = res
                    _loading.value = false
                }

                // Loading is cleared on both outcomes. Error is only ever set to true here, and
                // each failure sets it again, which notifies observers even when it is already
                // true.
                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = true
                    e.printStackTrace()
                }

            }))
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
