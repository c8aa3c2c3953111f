package cyvodor.mobile.`59`

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cyvodor.mobile.`6`.OttPage.Row
import cyvodor.mobile.`44`.SportTabRespModal

/**
 * Screen state shared between views. Counters start at 0 and flags at false, but Homecontents and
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
    val Homecontents = MutableLiveData<MutableList<Row>>(null)
    val Homeposition = MutableLiveData<Int>(0)
    val sportsData = MutableLiveData<SportTabRespModal>(null)
    val sportsTabPos = MutableLiveData<Int>(0)
    val sportsBucketPos =MutableLiveData<Int>(0)

}
