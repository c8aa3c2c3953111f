/*
 * Holds three pieces of screen state (a time value, an expired flag and a subscribed flag),
 * starting at 0, false and false, changed only through their setters and never through any network
 * call.
 */
package cyvodor.mobile.`in`.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubCheckViewModel:ViewModel() {
    private val _time = MutableLiveData<Int>(0)
    val time: LiveData<Int> = _time

    private val _isExpired = MutableLiveData<Boolean>(false)
    val isExpired: LiveData<Boolean> = _isExpired

    private val _isSub = MutableLiveData<Boolean>(false)
    val isSub: LiveData<Boolean> = _isSub
    /**
     * Each setter assigns value directly, so callers must be on the main thread.
     */
    fun setTime(currtime :Int){
        _time.value = currtime
    }

    fun setExpiry(expiry:Boolean){
        _isExpired.value=expiry
    }
    /**
     * setDate sets the subscribed flag isSub.
     */
    fun setDate(subscriped:Boolean){
        _isSub.value=subscriped
    }

}
