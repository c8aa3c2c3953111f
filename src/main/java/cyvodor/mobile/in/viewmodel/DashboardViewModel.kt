/*
 * Holds the dashboard's selected tab, starting at 0, plus the operator name and ID read once from
 * preferences at construction.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class DashboardViewModel (application: Application) : BaseViewModel(application) {
    private var prefHelper = SharedPreferencesHelper(getApplication())
    val operatorName = prefHelper.getOperatorName()
    val operatorID = prefHelper.getOperatorID()

    private var _tabposition = MutableLiveData<Int>(0)
    val tabposition: LiveData<Int>
        get() = _tabposition

    /**
     * Reads the current tab synchronously instead of observing tabposition.
     */
    fun tabpositionValue(): Int? {
        return _tabposition.value
    }

    fun saveTabposition(position: Int) {
        _tabposition.value = position
    }

}
