/*
 * Fetches the live TV lists, OTT pages and premium list from LiveTVAPIService and publishes each
 * result as LiveData on the main thread. Each request follows the same path: it sets the shared
 * loading flag, subscribes on a new thread, and adds the subscription to one CompositeDisposable
 * that onCleared empties. Each request reads the stored language list when it starts, so a change
 * to that list is used by the next call. Only the free TV request also picks a channel URL, which
 * updateChennal can later replace.
 */
package cyvodor.mobile.`in`.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import cyvodor.mobile.`in`.api.LiveTVAPIService
import cyvodor.mobile.`in`.model.ImageSLider
import cyvodor.mobile.`in`.model.OttPage.OttPageRes
import cyvodor.mobile.`in`.model.Rows
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

/**
 * Serves the live TV screens: one list shared by three sources, two OTT page results, the selected
 * tab and the selected channel URL. One loading flag and one error flag cover every request.
 */
class LiveTvViewModel(application: Application):BaseViewModel(application) {

    private val  liveTVAPIService = LiveTVAPIService()
    private val  disposable = CompositeDisposable()
    /**
     * Queried on every request rather than once, so the language sent always reflects the current
     * stored value.
     */
    private val  preferHelper = SharedPreferencesHelper()


    private  var _livelist = MutableLiveData<ImageSLider>()
    val livelist: LiveData<ImageSLider> = _livelist

    private  var _ottPage = MutableLiveData<OttPageRes>()
    val ottPage: LiveData<OttPageRes> = _ottPage

    /**
     * Kept apart from ottPage so the home and OTT screen results never overwrite each other.
     */
    private  var _homeottPage = MutableLiveData<OttPageRes>()
    val homeottPage: LiveData<OttPageRes> = _homeottPage

    /**
     * Only getPremiumListAPI writes this. That loader is public and has no private wrapper like
     * the others.
     */
    private  var _premiumList = MutableLiveData<OttPageRes>()
    val premiumList: LiveData<OttPageRes> = _premiumList

    /**
     * Starts at 0 so observers get a tab position before saveTabPos is first called.
     */
    private  var _tabpos = MutableLiveData<Int>(0)
    val tabpos: LiveData<Int> = _tabpos

    /**
     * Has no initial value, so it stays null until a free TV response carries a provider or
     * updateChennal is called.
     */
    private  var _tvdata = MutableLiveData<String>()
    val tvdata: LiveData<String> = _tvdata




    /**
     * Starts null and is true or false only after the first request begins.
     */
    private  var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Only ever set to true in this class. After any request fails, it stays true for the life of
     * the model even if later requests succeed.
     */
    private var _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    fun getFreeTVList(identifier: String, countryCode: String) {
        getFreeTVListAPI(identifier, countryCode)

    }

    /**
     * clear() disposes every pending request, so no callback writes LiveData after the model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * Same arguments as getHomeOttPage, but it calls a different endpoint and publishes to
     * ottPage.
     */
    fun getOttPage(pageno: String, identifier: String, countryCode: String) {
        getOttPageAPI(pageno, identifier, countryCode)

    }

    fun getHomeOttPage(pageno: String, identifier: String, countryCode: String) {
        getHomeOttPageAPI(pageno, identifier, countryCode)

    }

    private fun getOttPageAPI(pageno: String, identifier: String, countryCode: String) {
        // Shared with every other request here. The first request to finish clears it even if
        // another is still running.
        _loading.value = true

        // Kotlin's toString on a nullable value gives the text "null" when no language list is
        // stored, and that text is what gets sent.
        disposable.add(
            liveTVAPIService.getOTTPageAPI(pageno, preferHelper.getLangList().toString(), identifier, countryCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<OttPageRes>() {
                    // Loading is cleared before the page is set, so an observer reacting to
                    // loading=false still sees the previous page.
                    override fun onSuccess(t : OttPageRes) {
                        _loading.value = false
                        _ottPage.value = t
                    }

                    // On failure ottPage keeps whatever it held before. Only the flags change.
                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                        e.printStackTrace()
                    }

                })
        )
    }

    private fun getHomeOttPageAPI(pageno: String, identifier: String, countryCode: String) {
        _loading.value = true

        disposable.add(
            liveTVAPIService.getHomeOTTPageAPI(pageno, preferHelper.getLangList().toString(), identifier, countryCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<OttPageRes>() {
                    // Only homeottPage changes here. The page in ottPage stays as it was.
                    override fun onSuccess(t : OttPageRes) {
                        _loading.value = false
                        _homeottPage.value = t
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
     * Unlike getFreeTVList, this sends only the language list, with no identifier or country code.
     */
    fun getDestroTVList() {
        getDestroTVListAPI()

    }
    fun getIPTVList() {
        getIPTVListAPI()

    }
    /**
     * No range check: any Int, negative included, is published as the tab position.
     */
    fun saveTabPos(pos: Int) {
        _tabpos.value = pos
    }

    /**
     * Overwrites the URL preselected by getFreeTVList. Whichever write comes last is what
     * observers see.
     */
    fun updateChennal(pro: String) {
        _tvdata.value = pro
    }


    private fun getFreeTVListAPI(identifier:String, countryCode : String) {
        _loading.value = true

        disposable.add(
            liveTVAPIService.getFreeTVAPI(preferHelper.getLangList().toString(), identifier, countryCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ImageSLider>() {
                    override fun onSuccess(res: ImageSLider) {
                        // The list is published before the URL is picked, so livelist observers
                        // run while tvdata still holds its old value. With zero rows, tvdata is
                        // left unchanged.
                        _livelist.value = res
                        // Preselect the app URL of the first provider in the first row
                        if (res.page.body.rows.size >0) {
                            // The URL is taken only when the first row is a Rows whose first item
                            // has at least one provider.
                            val firstRow = res.page.body.rows.get(0) as? Rows
                            val firstProvider = firstRow?.items?.firstOrNull()?.provider?.firstOrNull()
                            if (firstProvider != null) {
                                _tvdata.value = firstProvider.urlApp
                            }
                        }

                        // Here loading is cleared last, after both livelist and tvdata are
                        // written, unlike the OTT loaders.
                        _loading.value = false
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
     * Writes the same livelist as the free TV and IPTV loaders, so the last response to arrive is
     * shown. Unlike getFreeTVListAPI, it leaves tvdata unchanged.
     */
    private fun getDestroTVListAPI() {
        _loading.value = true

        disposable.add(
            liveTVAPIService.getDestroTVAPI(preferHelper.getLangList().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ImageSLider>() {
                    override fun onSuccess(res: ImageSLider) {
                        _loading.value = false
                        _livelist.value = res
                    }

                    // Failures here are flagged without printing the stack trace.
                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                    }

                })
        )
    }

    /**
     * Called directly by the UI. It publishes to premiumList, which no other loader touches.
     */
    fun getPremiumListAPI(identifier: String, countryCode: String) {
        _loading.value = true

        disposable.add(
            liveTVAPIService.getPremiumTVAPI(preferHelper.getLangList().toString(), identifier, countryCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<OttPageRes>() {
                    // Loading is cleared before the list is set, so an observer of loading=false
                    // still sees the old premium list.
                    override fun onSuccess(res: OttPageRes) {
                        _loading.value = false
                        _premiumList.value = res
                    }

                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                    }

                })
        )
    }

    private fun getIPTVListAPI() {
        _loading.value = true

        disposable.add(
            liveTVAPIService.getIPTVAPI(preferHelper.getLangList().toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ImageSLider>() {
                    // The IPTV result replaces livelist just as a DestroTV or free TV result
                    // would. Whichever response arrives last is what observers see.
                    override fun onSuccess(res: ImageSLider) {
                        _loading.value = false
                        _livelist.value = res
                    }

                    // A failure leaves livelist holding the previous source's data.
                    override fun onError(e: Throwable) {
                        _loading.value = false
                        _error.value = true
                    }

                })
        )
    }


}
