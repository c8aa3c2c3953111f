/*
 * Obtains and caches a device advertising ID and a subscriber UID, choosing a source per device.
 * Phones use AdvertisingIdClient through reflection; set-top boxes use two content providers with
 * an AdvertisingIdClient fallback; readFireTvAdvid uses Settings.Secure; the UID also comes from a
 * network request. Results live in companion fields shared through the single instance from
 * getInstance and are persisted through Utility and PrefsStore. startUidFetchHandler registers
 * TaskCallback listeners and arms a two-second timer, and cancelUidFetchHandler notifies and
 * clears them, called from the fetch callbacks or by the timer. fetchUid2 refuses to start while
 * uidFetching is set.
 */
package com.galsavik.jioads.controller

import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.listeners.AdResultCallback
import com.galsavik.jioads.common.listeners.TaskCallback
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.PrefsStore
import com.galsavik.jioads.util.Utility
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class UidFetchController {
    /**
     * Non-null exactly while a timer is armed. startUidFetchHandler sets it, and
     * cancelUidFetchHandler or resetController clears it, so a second start while armed only adds
     * a listener.
     */
    private var uidFetchExecutor: ScheduledExecutorService? = null


    /**
     * Runs the completion step at most once per armed timer. The first caller, whether a fetch
     * callback or the timer, finds the executor set, shuts it down, calls onComplete on each
     * registered listener and empties the list. Later callers see null and return. Listeners run
     * while this instance's lock is held.
     */
    @Synchronized
    fun cancelUidFetchHandler() {
        try {
            if (uidFetchExecutor != null) {
                Logger.instance.logDebug("Cancelling UID fetch handler")
                // shutdown() does not drop the delayed task, so the timer runnable still runs
                // later. It then does nothing unless the field still holds its own executor.
                uidFetchExecutor!!.shutdown()
                uidFetchExecutor = null
                uidFetchListeners?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { listener ->
                            listener.onComplete()
                        }
                        uidFetchListeners?.clear()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.instance.logErrorMessage("Exception in cancelUidFetchHandler")
            e.printStackTrace()
            // The field is still cleared here, so the next startUidFetchHandler can arm a new
            // timer.
            uidFetchExecutor = null
        }
    }

    /**
     * Exact, case-sensitive comparison of Build.MANUFACTURER with a fixed name, so a differently
     * cased value gives false.
     */
    fun isAmazonDevice(): Boolean {
        return "Amazon" == Build.MANUFACTURER
    }

    /**
     * shutdownNow discards the pending timer, and because the list is already null no listener
     * gets onComplete. The next getInstance builds a fresh controller and list. uidFetching,
     * advidFetching, limitAdTracking and volleyEnabled keep their values.
     */
    fun resetController() {
        Logger.instance.logDebug("Destroying UidFetchController")
        advId = null
        subscriberId = null
        uidFetchListeners = null
        uidFetchExecutor?.shutdownNow()
        uidFetchExecutor = null
        instance = null
    }

    fun fetchFireTvAdvid(context: Context) {
        Logger.instance.logDebug("Device is fire tv")
        readFireTvAdvid(context)
    }

    /**
     * Exceptions thrown synchronously by the set-top box fetch are logged here instead of reaching
     * the caller. The fetch callbacks still end the timer.
     */
    fun initStbFetch(context: Context) {
        try {
            Logger.instance.logInfo("Fetching advid uid for STB")
            fetchStbAdvidUid(context)
        } catch (exception: Exception) {
            Logger.instance.logErrorMessage(Utility.printStacktrace(exception))
        }
    }

    fun fetchPhoneAdvidUid(context: Context?) {
        try {
            Logger.instance.logInfo("Fetching advid for Phone")
            fetchPhoneAdvid(context)
        } catch (exception: Exception) {
            Logger.instance.logErrorMessage(Utility.printStacktrace(exception))
        }
    }

    /**
     * Both outcomes only end the timer early and ignore the payload; the results stay in the
     * companion fields.
     */
    private fun fetchStbAdvidUid(context: Context) {
        Logger.instance.logDebug("Inside fetchSTBAdvidUid")
        fetchAdvidUidForStb(context, object : AdResultCallback {
            override fun onSuccess(data: Any?) {
                Logger.instance.logDebug("onSuccess of fetchAdvidUidForSTB")
                cancelUidFetchHandler()
            }

            override fun onFailure(error: JioAdError) {
                Logger.instance.logErrorMessage("onFailure of fetchAdvidUidForSTB")
                cancelUidFetchHandler()
            }
        })
    }


    /**
     * Chains the UID step after the advertising ID. On success it ends the timer at once if the
     * UID service is disabled or a subscriber ID is in memory or preferences; otherwise it starts
     * fetchUid2 with a SubscriberIdListener, which ends the timer when the UID call reports back.
     * A failed advertising ID ends the timer without trying the UID.
     */
    private fun fetchPhoneAdvid(context: Context?) {
        Logger.instance.logDebug("inside fetchPhoneAdvid")
        fetchAdvidForPhone(context, object : AdResultCallback {
            override fun onSuccess(data: Any?) {
                Logger.instance.logDebug("UidFetchController: Advertising Id received")
                if (JioAds.getInstance().isUidServiceDisabled) {
                    Logger.instance.logDebug("UidFetchController: UID service is disabled")
                    cancelUidFetchHandler()
                } else {
                    //Check if stored subscriberId is there or not. If present then send callback back.
                    if (TextUtils.isEmpty(subscriberId)) {
                        // Loading from preferences fills the shared field, so later calls skip
                        // this lookup.
                        subscriberId = Utility.getUidFromPreferences(context)
                        if (TextUtils.isEmpty(subscriberId)) {
                            // fetchUid2 can return without calling its listener, for example when
                            // both limit-ad-tracking checks report limited. In that case only the
                            // two-second timer ends the wait.
                            fetchUid2(context, SubscriberIdListener(context, this@UidFetchController))
                        } else {
                            Logger.instance.logDebug("UidFetchController: Subscriber Id present")
                            cancelUidFetchHandler()
                        }
                    } else {
                        // Subscriber Id is fetched then send back the listener.
                        Logger.instance.logDebug("UidFetchController: Subscriber Id present")
                        cancelUidFetchHandler()
                    }
                }
            }

            override fun onFailure(error: JioAdError) {
                Logger.instance.logErrorMessage("UidFetchController: fetchAdvertisingId failure")
                cancelUidFetchHandler()
            }
        })
    }

    /**
     * Writes advId and subscriberId straight from the first of two content providers that returns
     * rows. && binds tighter than ||, so it queries when advId is empty, or when the UID service
     * is on and subscriberId is empty. A null context skips the lookup.
     */
    private fun checkJioAdsPushService(context: Context?) {
        advidFetching = true
        if (context != null && (TextUtils.isEmpty(advId) || !JioAds.getInstance().isUidServiceDisabled && TextUtils.isEmpty(subscriberId))) {
            Logger.instance.logDebug("Checking in jioads push service 1.0")
            var jioAdsPushServiceUri =
                Uri.parse("content://com.galsavik.stbadservice.SubscriberIdProvider/cte")
            var jioAdsCursor =
                context.contentResolver.query(jioAdsPushServiceUri, null, null, null, null)
            // A null or empty cursor from the first provider is closed before the second URI is
            // tried. readPushCursorToFields closes any cursor it receives.
            if (jioAdsCursor != null && jioAdsCursor.count > 0) {
                readPushCursorToFields(jioAdsCursor)
            } else {
                jioAdsCursor?.close()
                jioAdsPushServiceUri =
                    Uri.parse("content://com.galsavik.stbadservice.SubscriberIdProvider2/cte")
                jioAdsCursor =
                    context.contentResolver.query(jioAdsPushServiceUri, null, null, null, null)
                if (jioAdsCursor != null && jioAdsCursor.count > 0) {
                    readPushCursorToFields(jioAdsCursor)
                } else {
                    jioAdsCursor?.close()
                }
            }
        }
    }


    /**
     * Looking up AdvertisingIdClient by reflection lets the app run without that library. A
     * missing class or method, or an exception thrown by getAdvertisingIdInfo itself (wrapped in
     * InvocationTargetException), yields null. Callers read the returned Info object through
     * reflection as well.
     */
    private fun getGoogleAdvertisingInfo(context: Context?): Any? {
        var adInfo: Any? = null
        try {
            val adClient = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
            val method = adClient.getMethod("getAdvertisingIdInfo", Context::class.java)
            adInfo = method.invoke(null, context)
        } catch (e: Exception) {
            Logger.instance.logErrorMessage("AdvertisingIdClient dependency not found")
        }
        return adInfo
    }

    /**
     * Resolves both IDs for set-top boxes and reports through notifyListener, whose outcome
     * depends only on subscriberId. Cached values come first: subscriberId from preferences and
     * advId via loadStoredAdvid. The providers are queried only if the advertising ID is missing
     * and was never stored from a provider, or if the UID service is on and no subscriber ID
     * exists.
     */
    fun fetchAdvidUidForStb(context: Context, dataListener: AdResultCallback?) {
        Logger.instance.logDebug("Inside fetchAdvidUidForSTB")
        advidFetching = true
        uidFetching = true
        var uidValueFromContentProvider: String? = null
        var advidValueFromContentProvider: String? = null
        val prefs = PrefsStore.getPrefs(context, "common_prefs")
        val editor = prefs.edit()
        // Set once an advertising ID from a provider or from fetchAdvidForAndroidTv has been
        // saved. While it is set, an empty advId alone no longer triggers the provider lookup.
        val isReceivedFromCp = PrefsStore.getValue(
            context,
            4, "common_prefs",
            "isReceivedFromCP", false
        ) as Boolean
        Logger.instance.logDebug("Checking subscriberId in sharedPref")
        if (TextUtils.isEmpty(subscriberId)) {
            subscriberId = Utility.getUidFromPreferences(context)
        }
        if (TextUtils.isEmpty(advId)) {
            loadStoredAdvid(context)
        }
        try {
            // Example: isReceivedFromCp true, advId empty, UID service on and subscriberId set
            // gives false || false. The else branch then reports success with the cached
            // subscriberId.
            if ((!isReceivedFromCp && TextUtils.isEmpty(advId)) || (!JioAds.getInstance().isUidServiceDisabled && TextUtils.isEmpty(subscriberId))) {
                Logger.instance.logDebug("Checking in jioads push service 1.0")
                var jioAdsPushServiceUri =
                    Uri.parse("content://com.galsavik.stbadservice.SubscriberIdProvider/cte")
                var jioAdsCursor =
                    context.contentResolver.query(jioAdsPushServiceUri, null, null, null, null)

                // readPushServiceCursor returns the values instead of writing fields. advId and
                // subscriberId are updated below only after checking that they are still empty.
                if (jioAdsCursor != null && jioAdsCursor.count > 0) {
                    val readResult = readPushServiceCursor(
                        jioAdsCursor,
                        advidValueFromContentProvider,
                        context,
                        dataListener,
                        uidValueFromContentProvider
                    )
                    advidValueFromContentProvider = readResult.first
                    uidValueFromContentProvider = readResult.second
                } else {
                    jioAdsCursor?.close()
                    Logger.instance.logDebug("Checking in jioads push service 2.0")
                    jioAdsPushServiceUri =
                        Uri.parse("content://com.galsavik.stbadservice.SubscriberIdProvider2/cte")
                    jioAdsCursor =
                        context.contentResolver.query(jioAdsPushServiceUri, null, null, null, null)
                    if (jioAdsCursor != null && jioAdsCursor.count > 0) {
                        val readResult = readPushServiceCursor(
                            jioAdsCursor,
                            advidValueFromContentProvider,
                            context,
                            dataListener,
                            uidValueFromContentProvider
                        )
                        advidValueFromContentProvider = readResult.first
                        uidValueFromContentProvider = readResult.second
                    } else {
                        jioAdsCursor?.close()
                        Logger.instance.logErrorMessage("JioAdsPushService contentprovider is null for STB")
                        // With no provider rows, AdvertisingIdClient is tried. It reports to
                        // dataListener itself whenever it obtains an Info object, and the steps
                        // below report to the same listener again through notifyListener.
                        fetchAdvidForAndroidTv(context, dataListener)
                    }
                }
                // A provider value only replaces an empty advId. When it does, it is saved
                // together with isReceivedFromCP, so loadStoredAdvid can restore it on a later
                // run.
                if (TextUtils.isEmpty(advId)) {
                    Logger.instance.logInfo(
                        "ADVID fetched from content provider : $advidValueFromContentProvider"
                    )
                    if (!TextUtils.isEmpty(advidValueFromContentProvider)) {
                        editor.putString("storeAdvertisingId", advidValueFromContentProvider)
                        editor.putBoolean("isReceivedFromCP", true)
                        editor.apply()
                        advId = advidValueFromContentProvider
                    }
                }
                Logger.instance.logInfo("ADVID: $advId")
                if (!TextUtils.isEmpty(advId)) {
                    Utility.storeAdTrackingKeys(context, advId, limitAdTracking)
                }
                advidFetching = false
                // Every branch below ends in notifyListener, and the outcome follows subscriberId.
                // For example, an empty provider UID leaves subscriberId empty and yields a
                // failure with the CP message. A non-empty one is stored under subscriberId_key
                // and yields success.
                if (!JioAds.getInstance().isUidServiceDisabled && TextUtils.isEmpty(subscriberId)) {
                    Logger.instance.logInfo("UID fetched from content provider : $uidValueFromContentProvider")
                    if (TextUtils.isEmpty(uidValueFromContentProvider)) {
                        uidFetching = false
                        notifyListener(dataListener, "Error fetching Subscriber Id from CP For STB")
                    } else {
                        Logger.instance.logDebug("uid present")
                        if (TextUtils.isEmpty(subscriberId)) {
                            subscriberId = uidValueFromContentProvider
                        }
                        Logger.instance.logInfo("UID: $subscriberId")
                        if (!TextUtils.isEmpty(subscriberId)) {
                            Utility.storeUidData(context, "subscriberId_key", subscriberId)
                        }
                        uidFetching = false
                        notifyListener(dataListener, "Error fetching Subscriber Id For STB")
                    }
                } else {
                    // Reached when the UID service is disabled or subscriberId is already set. A
                    // set subscriberId reports success; otherwise the listener gets a failure with
                    // this message.
                    Logger.instance.logDebug("UID service is disabled or subscriber id is present")
                    uidFetching = false
                    notifyListener(dataListener, "UID service is disabled")
                }
            } else {
                // Nothing needed querying. If the UID service is disabled and no subscriber ID
                // exists, the listener still gets a failure carrying this message.
                Logger.instance.logDebug("advid & subscriber id are present")
                advidFetching = false
                uidFetching = false
                notifyListener(dataListener, "Exception while computing ADVID or UID for STB")
            }
        } catch (exception: Exception) {
            // Any exception in the lookup, including one from the content resolver, clears both
            // flags and reports through notifyListener.
            Logger.instance.logErrorMessage("Exception while computing ADVID or UID for STB")
            TextUtils.isEmpty(advId)
            uidFetching = false
            advidFetching = false
            notifyListener(dataListener, "Error fetching Advertising Id or Subscriber Id For STB")
        }
    }

    /**
     * Reads the first row into the shared fields. advid overwrites advId whenever the column
     * exists, even with null. subid is taken only if it is non-empty, the UID service is on and
     * subscriberId is still empty. The separate try blocks let the second read run after the first
     * fails, and the cursor is closed after both.
     */
    private fun readPushCursorToFields(jioAdsCursor: Cursor) {
        try {
            Logger.instance.logDebug("Jioads push service cursor is not null")
            if (jioAdsCursor.getColumnIndex("advid") >= 0) {
                Logger.instance.logInfo("Attempting to fetch advId from JioAdsPushService content provider for STB")
                jioAdsCursor.moveToFirst()
                advId = jioAdsCursor.getString(jioAdsCursor.getColumnIndex("advid"))
                Logger.instance.logDebug("JioAdsPushService advid= $advId")
            }
        } catch (e: java.lang.Exception) {
            Logger.instance.logErrorMessage("Exception while getting advid JioAdsPushService for STB")
            Logger.instance.logErrorMessage(Utility.printStacktrace(e))
        }
        try {
            if (jioAdsCursor.getColumnIndex("subid") >= 0 &&
                !JioAds.getInstance().isUidServiceDisabled && TextUtils.isEmpty(subscriberId)
            ) {
                jioAdsCursor.moveToFirst()
                val uidValueFromContentProvider =
                    jioAdsCursor.getString(jioAdsCursor.getColumnIndex("subid"))
                if (uidValueFromContentProvider != null && !TextUtils.isEmpty(
                        uidValueFromContentProvider
                    )
                ) {
                    Logger.instance.logInfo("JioAdsPushService UID = $uidValueFromContentProvider")
                    subscriberId = uidValueFromContentProvider
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.instance.logErrorMessage("Exception while getting uid from JioAdsPushService for STB")
            Logger.instance.logErrorMessage(Utility.printStacktrace(e))
        }
        jioAdsCursor.close()
    }

    /**
     * The outcome depends only on subscriberId, not on the advertising ID. A non-empty value gives
     * onSuccess with it; an empty one gives an ERROR_FETCHING_ADVID_OR_UID failure carrying
     * errorMsg. A null listener makes this a no-op.
     */
    private fun notifyListener(dataListener: AdResultCallback?, errorMsg: String) {
        Logger.instance.logDebug("returning the listener")
        dataListener?.let {
            if (!TextUtils.isEmpty(subscriberId)) {
                dataListener.onSuccess(subscriberId)
            } else {
                dataListener.onFailure(
                    JioAdError.errorOf(
                        JioAdError.JioAdErrorType.ERROR_FETCHING_ADVID_OR_UID
                    ).apply { errorDescription = errorMsg }
                )
            }
        }
    }

    /**
     * Reads the advertising ID from the reflected Info object and ends with one callback when
     * dataListener is non-null: success if advId is non-empty, otherwise failure with the last
     * errorMsg. advId is shared state, so a value from an earlier run survives paths that leave it
     * alone. One such path is a null Info where isDeviceJioBook is false, and that old value is
     * then reported as success.
     */
    private fun fetchAdvidForPhone(context: Context?, dataListener: AdResultCallback?) {
        var errorMsg = ""
        Logger.instance.logDebug("inside fetchAdvidForPhone")
        val info = getGoogleAdvertisingInfo(context)
        if (info != null) {
            try {
                Logger.instance.logInfo("fetching google advid")
                advidFetching = true
                val isLatEnabled =
                    info.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(info) as Boolean
                Logger.instance.logDebug("Is LAT enabled $isLatEnabled")
                limitAdTracking = isLatEnabled
                // With limit ad tracking on, the ID is dropped and storeAdTrackingKeys records a
                // null ID with the flag set.
                if (isLatEnabled) {
                    advId = null
                    advidFetching = false
                    Logger.instance.logDebug("google: Can't get ADVID")
                    errorMsg = "Limit ad tracking is enabled in device"
                    Utility.storeAdTrackingKeys(context, null, limitAdTracking)
                } else {
                    val id = info.javaClass.getMethod("getId").invoke(info) as String?
                    if (id == null) {
                        advId = null
                        advidFetching = false
                        Logger.instance.logDebug("google: ADVID is null")
                        errorMsg = "Unknown Error fetching ADVID"
                        advId = Utility.getAdvidFromPreferences(context)
                    } else {
                        advId = id
                        Utility.storeAdTrackingKeys(context, advId, limitAdTracking)
                        advidFetching = false
                        Logger.instance.logInfo("Google Advertisement Id: $advId")
                        errorMsg = "Error fetching Advertising Id"
                    }
                }
            } catch (e: java.lang.Exception) {
                // Covers a missing method or a non-Boolean result from the reflective calls. The
                // stored ID is used, as in the null case.
                Logger.instance.logErrorMessage("AdvertisingIdClient dependency not found")
                errorMsg = "Error fetching ADVID"
                advidFetching = false
                advId = Utility.getAdvidFromPreferences(context)
            }
        } else {
            // Without an Info object, only devices reported by isDeviceJioBook try the content
            // providers, which write advId and subscriberId directly.
            if (Utility.isDeviceJioBook()) {
                Logger.instance.logDebug("Device is JioBook")
                checkJioAdsPushService(context)
                Logger.instance.logDebug("returning callback for jiobook")
            }
            errorMsg = "Error fetching Advertising Id"
        }

        dataListener?.let {
            if (!TextUtils.isEmpty(advId)) {
                dataListener.onSuccess(advId)
            } else {
                dataListener.onFailure(
                    JioAdError.errorOf(
                        JioAdError.JioAdErrorType.ERROR_FETCHING_ADVID
                    ).apply { errorDescription = errorMsg }
                )
            }
        }
    }

    /**
     * Tries sources in order. It refuses when the UID service is disabled or a fetch is already
     * running; then uses fetchedSubscriberId from an earlier server reply, then preferences, then
     * the network. It proceeds unless both Utility.isLimitTrackingEnabled and limitAdTracking
     * report limited. In that case, and when subscriberId is already set, it returns without
     * calling listener.
     */
    fun fetchUid2(context: Context?, listener: AdResultCallback?) {
        try {
            Logger.instance.logDebug("inside fetchUid() for Phone")
            if (JioAds.getInstance().isUidServiceDisabled) {
                listener?.let {
                    Logger.instance.logDebug("UID service is disabled")
                    val errorObj =
                        JioAdError.errorOf(JioAdError.JioAdErrorType.ERROR_FETCHING_UID)
                    errorObj.errorDescription = "UID service is disabled"
                    listener.onFailure(errorObj)
                }
                return
            } else if (uidFetching) {
                listener?.let {
                    Logger.instance.logErrorMessage("UID service is already processing")
                    val errorObj =
                        JioAdError.errorOf(JioAdError.JioAdErrorType.ERROR_FETCHING_UID)
                    errorObj.errorDescription = "UID service is already processing"
                    listener.onFailure(errorObj)
                }
                return
            } else if (!Utility.isLimitTrackingEnabled(context) || !limitAdTracking) {
                if (TextUtils.isEmpty(subscriberId)) {
                    //subscriberId is null
                    Logger.instance.logDebug("subscriberId is null in UidFetchController so trying to fetch")
                    if (!TextUtils.isEmpty(fetchedSubscriberId)) {
                        //got subscriberId from the earlier fetch
                        subscriberId = fetchedSubscriberId
                        Logger.instance.logDebug("uid is not null in UidFetchController class->$subscriberId")
                        listener?.onSuccess(subscriberId)
                        return
                    }
                    val uid = Utility.getUidFromPreferences(context)
                    if (!TextUtils.isEmpty(uid)) {
                        //got subscriberId from sharedPreference
                        subscriberId = uid
                        Logger.instance.logDebug("uid is available in pref.uid->$uid")
                        listener?.onSuccess(subscriberId)
                        return
                    }
                    // Set before the request, so overlapping calls get the already-processing
                    // failure. fetchUidFromServer clears it on each reply and on its ISP-mismatch
                    // path.
                    uidFetching = true
                    Logger.instance.logDebug("Getting uid for mobile")
                    fetchUidFromServer(context, listener)
                } else {
                    //subscriberId is already present
                    Logger.instance.logDebug("uid is not null in JioAdView class")
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from fetchUidFromServer before its request is sent,
            // becomes an ERROR_FETCHING_UID failure.
            Logger.instance.logErrorMessage("Exception while fetching uid->$e")
            listener?.let {
                val errorObj =
                    JioAdError.errorOf(JioAdError.JioAdErrorType.ERROR_FETCHING_UID)
                errorObj.errorDescription = "Not able to fetch uid"
                listener.onFailure(errorObj)
            }
        }
    }

    /**
     * The uid is sent only with "success". A device-type code is appended, for example
     * `bst=fail&timestamp=<ms>&dt=1` on a phone.
     */
    private fun sendBeacon(context: Context?, status: String, uid: String?) {
        val currentTimeStamp = System.currentTimeMillis()
        val urlBuilder = StringBuilder()
        if (status.equals("success", ignoreCase = true)) {
            urlBuilder.append("https://cdn.provider.example/beacon/anb.gif?bst=")
                .append(status)
                .append("&uid=")
                .append(uid)
                .append("&timestamp=")
                .append(currentTimeStamp)
        } else {
            urlBuilder.append("https://cdn.provider.example/beacon/anb.gif?bst=")
                .append(status)
                .append("&timestamp=")
                .append(currentTimeStamp)
        }
        var beaconRequestUrl = urlBuilder.toString()
        // A television UI mode adds the serial number alongside dt=4; a tablet gets dt=2; anything
        // else gets dt=1.
        val uiModeType = Utility.getCurrentUIModeType(context)
        beaconRequestUrl = if (uiModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            "$beaconRequestUrl&dt=4&sn=${Utility.getSerialNo()}"
        } else if (Utility.isDeviceTypeTablet(context)) {
            "$beaconRequestUrl&dt=2"
        } else {
            "$beaconRequestUrl&dt=1"
        }
        // The result is not used by the fetch flow: UidStatusListener only logs it. Method code 0
        // is the same one the UID request uses.
        sendBeaconRequest(
            context,
            beaconRequestUrl,
            0,
            UidStatusListener()
        )
    }

    /**
     * Adds headers for the advertising ID when known, the SDK version, user agent, package name
     * and SIM operator code. It then hands the trimmed URL to NetworkClient with the
     * controller-wide volleyEnabled flag. With a null context no request is made, and the listener
     * gets onError(0, ERROR_UNKNOWN) at once.
     */
    private fun sendBeaconRequest(
        context: Context?,
        url: String,
        method: Int,
        listener: NetworkTaskListener
    ) {
        Logger.instance.logDebug("uid Beacon Url: $url")
        val headers: MutableMap<String, String?> = HashMap()
        if (!TextUtils.isEmpty(advId)) {
            headers["ifa"] = advId
        }
        headers["vr"] = "AN-1.15.31"
        headers["ua"] = Utility.getUserAgent(context)
        headers["ai"] = context?.packageName
        // The operator string is split after three characters: for "12345", nc gets "123" and cc
        // gets "45". Both headers default to "0" and are sent only when the string is non-empty.
        val mccMnc = Utility.getSimOperator(context)
        if (!TextUtils.isEmpty(mccMnc)) {
            var mcc = "0"
            var mnc = "0"
            Logger.instance.logDebug("mccmnc-->$mccMnc")

            mccMnc?.let {
                if (!TextUtils.isEmpty(mccMnc)) {
                    mcc = mccMnc.substring(0, 3)
                    mnc = mccMnc.substring(3)
                }
            }
            Logger.instance.logDebug("mcc-->$mcc")
            Logger.instance.logDebug("mnc-->$mnc")

            headers["nc"] = mcc
            headers["cc"] = mnc
        }
        context?.let {
            // trim { it <= ' ' } strips leading and trailing whitespace and control characters.
            NetworkClient(context).request(
                method, url.trim { it <= ' ' },
                null, headers, 0, listener, volleyEnabled, false
            )
        } ?: run {
            listener.onError(
                0,
                JioAdError.errorOf(JioAdError.JioAdErrorType.ERROR_UNKNOWN)
            )
        }
    }

    /**
     * Holds the raw subscriberId from the last parsed server reply, set before the blank check.
     * fetchUid2 reuses it when non-empty. It lives on the instance, so a controller built after
     * resetController starts without it.
     */
    var fetchedSubscriberId: String? = null

    /**
     * Requests the subscriber ID only when Utility.getISPName matches a fixed name ignoring case
     * and context is non-null; otherwise it fails at once. A "hit" beacon goes out before the
     * request. After a reply comes "success" with the ID or, on most failures, "fail". uidFetching
     * is cleared on every path that reports a result.
     */
    private fun fetchUidFromServer(
        context: Context?,
        listener: AdResultCallback?
    ) {
        val url = "https://api.provider.example/v2/users/me?app-name=APP_NAME_PLACEHOLDER"
        val networkListener: NetworkTaskListener = object : NetworkTaskListener {
            override fun onError(responseCode: Int, error: Any?) {
                Logger.instance.logDebug("Error while getting uid-->$responseCode-$error")
                listener?.let {
                    listener.onFailure(
                        JioAdError.errorOf(
                            JioAdError.JioAdErrorType.ERROR_FETCHING_UID
                        ).apply { errorDescription = "Not able to fetch uid" }
                    )
                }
                //report failure uid status to server
                sendBeacon(context, "fail", "")
                uidFetching = false
            }

            override fun onSuccess(response: String?, headers: Map<String, String>?) {
                Logger.instance.logDebug(
                    "Fill status reported successfully"
                )

                // Example: {"sessionAttributes":{"user":{"subscriberId":"abc"}}} yields "abc". A
                // missing or JSON-null key at any level throws into the catch below, which sends
                // the fail beacon and reports ERROR_FETCHING_UID.
                if (!TextUtils.isEmpty(response?.trim())) {
                    try {
                        val json = JSONObject(response)
                        if (json.isNull("sessionAttributes")) {
                            throw Exception()
                        }

                        val sessionAttrs = json.getJSONObject("sessionAttributes")
                        if (sessionAttrs.isNull("user")) {
                            throw Exception()
                        }

                        val user = sessionAttrs.getJSONObject("user")
                        if (user.isNull("subscriberId")) {
                            throw Exception()
                        }

                        fetchedSubscriberId = user.getString("subscriberId")
                        // A blank ID is reported as a failure without a fail beacon, but it stays
                        // in fetchedSubscriberId.
                        if (fetchedSubscriberId == null || TextUtils.isEmpty(
                                fetchedSubscriberId?.trim()
                            )
                        ) {
                            Logger.instance.logErrorMessage("uid is NULL from ZLA")
                            listener?.let {
                                listener.onFailure(
                                    JioAdError.errorOf(
                                        JioAdError.JioAdErrorType.ERROR_FETCHING_UID
                                    ).apply { errorDescription = "Not able to fetch uid" }
                                )
                            }
                        } else {
                            //got uid
                            Logger.instance.logDebug("uid-->$fetchedSubscriberId")
                            // Stored in memory and under subscriberId_key before the callback, so
                            // the listener and later fetchUid2 calls see it.
                            subscriberId = fetchedSubscriberId
                            Utility.storeUidData(
                                context,
                                "subscriberId_key",
                                fetchedSubscriberId
                            )
                            listener?.let {
                                if (!TextUtils.isEmpty(subscriberId)) listener.onSuccess(subscriberId)
                            }
                            sendBeacon(
                                context,
                                "success",
                                fetchedSubscriberId
                            )
                        }
                    } catch (e: Exception) {
                        sendBeacon(context, "fail", "")
                        listener?.let {
                            listener.onFailure(
                                JioAdError.errorOf(
                                    JioAdError.JioAdErrorType.ERROR_FETCHING_UID
                                ).apply { errorDescription = "Not able to fetch uid" }
                            )
                        }
                    }
                } else {
                    Logger.instance.logDebug("ZLA response is null")
                    // Here the fail beacon is sent only when a listener was given, because it sits
                    // inside the let block.
                    listener?.let {
                        listener.onFailure(
                            JioAdError.errorOf(
                                JioAdError.JioAdErrorType.ERROR_FETCHING_UID
                            ).apply { errorDescription = "Not able to fetch uid" }
                        )
                        //report failure uid status to server
                        sendBeacon(context, "fail", "")
                    }
                }
                // Cleared after every non-error reply, including the failure branches above.
                uidFetching = false
            }
        }

        //check if internetservice provider is jio
        val ispName = Utility.getISPName(context)
        Logger.instance.logDebug("isp-->$ispName")
        // A null ISP name, a different ISP or a null context all end here with a failure and
        // uidFetching cleared. No beacon is sent.
        if (ispName == null || !ispName.equals(
                "jionet",
                ignoreCase = true
            ) || context == null
        ) {
            Logger.instance.logDebug("internet is other than Jio so ignoring uid call")
            listener?.let {
                val errorObj =
                    JioAdError.errorOf(JioAdError.JioAdErrorType.ERROR_FETCHING_UID)
                errorObj.errorDescription = "Not connected with Jio network so can't fetch uid"
                listener.onFailure(errorObj)
            }
            uidFetching = false
            return
        }

        sendBeacon(context, "hit", "")

        val client = NetworkClient(context)
        client.request(
            0, url.trim { it <= ' ' },
            null, null, 0, networkListener, volleyEnabled, false
        )
    }

    /**
     * Restores advId from preferences only if advId is empty and isReceivedFromCP marks the stored
     * ID as coming from a provider or fetchAdvidForAndroidTv. An ID saved without that flag is
     * ignored. Returns advId as it stands afterwards, possibly null.
     */
    fun loadStoredAdvid(context: Context): String? {
        if (TextUtils.isEmpty(advId)) {
            val isReceivedFromCp = PrefsStore.getValue(
                context,
                4, "common_prefs",
                "isReceivedFromCP", false
            ) as Boolean
            val advidFromSharedPref = PrefsStore.getValue(
                context,
                0, "common_prefs",
                "storeAdvertisingId", ""
            ) as String
            Logger.instance.logDebug("isReceivedFromCP : $isReceivedFromCp")
            if (isReceivedFromCp && !TextUtils.isEmpty(advidFromSharedPref)) {
                Logger.instance.logInfo("stored ADVID : $advidFromSharedPref")
                advId = advidFromSharedPref
            }
        }
        return advId
    }

    /**
     * Does the same reads as readPushCursorToFields but returns (advid, subid) instead of writing
     * fields. When a column is missing it passes the incoming value through. A failed advid read
     * falls back to fetchAdvidForAndroidTv, which may call dataListener. The cursor is closed
     * after both reads.
     */
    private fun readPushServiceCursor(
        jioAdsCursor: Cursor,
        advidValueFromContentProvider: String?,
        context: Context,
        dataListener: AdResultCallback?,
        uidValueFromContentProvider: String?
    ): Pair<String?, String?> {
        var advidValueFromContentProvider1 = advidValueFromContentProvider
        var uidValueFromContentProvider1 = uidValueFromContentProvider
        try {
            Logger.instance.logDebug("Jioads push service cursor is not null")
            if (jioAdsCursor.getColumnIndex("advid") >= 0) {
                Logger.instance.logInfo("Attempting to fetch advId from JioAdsPushService content provider for STB")
                jioAdsCursor.moveToFirst()
                advidValueFromContentProvider1 =
                    jioAdsCursor.getString(jioAdsCursor.getColumnIndex("advid"))
                Logger.instance.logDebug("JioAdsPushService advid= $advidValueFromContentProvider1")
            }
        } catch (e: java.lang.Exception) {
            Logger.instance.logErrorMessage("Exception while getting advid JioAdsPushService for STB")
            Logger.instance.logErrorMessage(Utility.printStacktrace(e))
            fetchAdvidForAndroidTv(context, dataListener)
        }
        try {
            if (jioAdsCursor.getColumnIndex("subid") >= 0 && !JioAds.getInstance().isUidServiceDisabled && TextUtils.isEmpty(
                    subscriberId
                )
            ) {
                jioAdsCursor.moveToFirst()
                val uidFromCursor =
                    jioAdsCursor.getString(jioAdsCursor.getColumnIndex("subid"))
                if (uidFromCursor != null && !TextUtils.isEmpty(
                        uidFromCursor
                    )
                ) {
                    Logger.instance.logInfo("JioAdsPushService UID = $uidFromCursor")
                    uidValueFromContentProvider1 = uidFromCursor
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.instance.logErrorMessage("Exception while getting uid from JioAdsPushService for STB")
            Logger.instance.logErrorMessage(Utility.printStacktrace(e))
        }
        jioAdsCursor.close()
        return Pair(advidValueFromContentProvider1, uidValueFromContentProvider1)
    }

    /**
     * A found ID is also saved as storeAdvertisingId with isReceivedFromCP set, so loadStoredAdvid
     * restores it later. dataListener is called only when an Info object was obtained; with none
     * this returns silently. There is no preference fallback: a null ID clears advId, and an
     * exception leaves it unchanged.
     */
    private fun fetchAdvidForAndroidTv(context: Context, dataListener: AdResultCallback?) {
        Logger.instance.logDebug("inside fetchAdvidForAndroidTV")
        val info = getGoogleAdvertisingInfo(context)
        var errorMsg = ""
        if (info != null) {
            try {
                Logger.instance.logInfo("fetching google advid for Android TV")
                val isLatEnabled =
                    info.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(info) as Boolean
                Logger.instance.logDebug("Is LAT enabled for Android TV $isLatEnabled ")
                limitAdTracking = isLatEnabled
                if (isLatEnabled) {
                    advId = null
                    advidFetching = false
                    Logger.instance.logDebug("google: Can't get ADVID for Android TV")
                    errorMsg = "Limit ad tracking is enabled in device"
                } else {
                    val id = info.javaClass.getMethod("getId").invoke(info) as String?
                    if (id == null) {
                        advId = null
                        advidFetching = false
                        Logger.instance.logDebug("google: ADVID is null for Android TV")
                        errorMsg = "Unknown Error fetching ADVID"
                    } else {
                        advId = id
                        Utility.storeAdTrackingKeys(context, advId, limitAdTracking)
                        advidFetching = false
                        Utility.storeSubscriberID(context, "storeAdvertisingId", advId)
                        Utility.storeFetchedFromCPValue(context, "isReceivedFromCP", true)
                        Logger.instance.logInfo("Google Advertisement Id for Android TV: $advId")
                    }
                }
            } catch (e: java.lang.Exception) {
                Logger.instance.logErrorMessage("AdvertisingIdClient dependency not found for Android TV")
                errorMsg = "Error fetching ADVID"
                advidFetching = false
            }
            dataListener?.let {
                if (!TextUtils.isEmpty(advId)) {
                    dataListener.onSuccess(advId)
                } else {
                    dataListener.onFailure(
                        JioAdError.errorOf(
                            JioAdError.JioAdErrorType.ERROR_FETCHING_ADVID
                        ).apply { errorDescription = errorMsg }
                    )
                }
            }
        }
    }

    /**
     * Holds the IDs, flags and listener list for the whole process. advidFetching, advId and
     * limitAdTracking can be changed only inside this class, while uidFetching and subscriberId
     * are writable from outside.
     */
    companion object {
        private var instance: UidFetchController? = null
        /**
         * Overwritten on every getInstance call, so the latest caller's choice applies to all
         * later requests.
         */
        private var volleyEnabled = false
        var uidFetching = false
        var advidFetching = false
            private set
        var advId: String? = null
            private set
        var limitAdTracking = false
            private set
        /**
         * Created by getInstance with the instance and set to null by resetController. Until
         * getInstance runs again, startUidFetchHandler's add is skipped.
         */
        private var uidFetchListeners: MutableList<TaskCallback>? = null
        var subscriberId:String? = null
        var cachedUid:String? = null

        @Synchronized
        fun getInstance(isVolleyEnabled: Boolean): UidFetchController {
            if (instance == null) {
                uidFetchListeners = ArrayList()
                instance = UidFetchController()
            }
            volleyEnabled = isVolleyEnabled
            return instance as UidFetchController
        }
    }

    /**
     * Registers a listener and, if no timer is armed, arms a one-shot two-second timer on a new
     * single-thread scheduler. The listener is called by cancelUidFetchHandler when a fetch
     * callback ends the wait or the timer fires, whichever comes first. A listener added while a
     * timer is armed joins that timer. uidFetchListener must be non-null.
     */
    @Synchronized
    fun startUidFetchHandler(uidFetchListener: TaskCallback?) {
        Logger.instance.logDebug("Inside startUidFetchHandler")
        uidFetchListeners?.add(uidFetchListener!!)
        if (uidFetchExecutor == null) {
            Logger.instance.logDebug("Starting UID Fetch Timer from JioAdView")
            val executor = Executors.newScheduledThreadPool(1)
            uidFetchExecutor = executor
            val uidFetchHandlerRunnable =
                Runnable {
                    Logger.instance.logDebug("Inside run of uidFetchHandler")
                    // Locking the same monitor as cancelUidFetchHandler makes the check and the
                    // cancel one step against a concurrent start or cancel.
                    synchronized(this@UidFetchController) {
                        if (uidFetchExecutor === executor) {
                            cancelUidFetchHandler()
                        }
                    }
                }

            // Cancel the pending fetch after two seconds
            uidFetchExecutor!!.schedule(uidFetchHandlerRunnable,2,TimeUnit.SECONDS )
        }
    }

    /**
     * Reads limit_ad_tracking from Settings.Secure, with 2 as the default for an absent key. 0
     * loads advertising_id and stores it with tracking allowed. 2 stores nothing and leaves advId
     * and limitAdTracking unchanged. Any other value, such as 1, marks tracking limited and stores
     * a null ID without clearing advId.
     */
    private fun readFireTvAdvid(context: Context){
        val contentResolver = context.contentResolver
        val adTrackingLimited = Settings.Secure.getInt(contentResolver, "limit_ad_tracking", 2)
        when (adTrackingLimited) {
            0 -> {
                advId = Settings.Secure.getString(contentResolver, "advertising_id")
                limitAdTracking = false
                Utility.storeAdTrackingKeys(context, advId, limitAdTracking)
            }

            2 -> {
                Logger.instance.logDebug("Adv ID not supported on this fire tv ${Build.MODEL} ${Build.BRAND} ")

            }

            else -> {
                limitAdTracking = true
                Utility.storeAdTrackingKeys(context, null, limitAdTracking)
            }
        }
    }
}
