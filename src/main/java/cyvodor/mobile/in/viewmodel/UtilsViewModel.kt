package cyvodor.mobile.`in`.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cyvodor.mobile.`in`.model.OttPage.Row
import cyvodor.mobile.`in`.model.sportstab.SportTabRespModal

/**
 * Screen state shared between views. Counters start at 0 and flags at false, but homecontents and
 * sportsData start null, so observers must handle null before the first value.
 */
class UtilsViewModel(application: Application):BaseViewModel(application) {

    val category = MutableLiveData<String>()
    val groupDetailstabLocation = MutableLiveData<Int>(0)
    val groupTitle = MutableLiveData<String>("")
    val currentPosLivetv = MutableLiveData<Int>(0)
    val searchPOS = MutableLiveData<Int>(0)
    val opened = MutableLiveData<Boolean>(false)
    val hasData = MutableLiveData<Boolean>(false)
    val homeData = MutableLiveData<Boolean>(false)
    val homecontents = MutableLiveData<MutableList<Row>>(null)
    val homeposition = MutableLiveData<Int>(0)
    val navigationFlag = MutableLiveData<Boolean>()
    val backStatus = MutableLiveData<Boolean>()
    val sportsData = MutableLiveData<SportTabRespModal>(null)
    val sportsTabPos = MutableLiveData<Int>(0)
    val sportsBucketPos =MutableLiveData<Int>(0)

}
