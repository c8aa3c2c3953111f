/*
 * Forwards analytics events and user attributes to CleverTap after dropping entries whose value is
 * null or prints as an empty string. The SDK handle is held in cleverTapInstance, which only
 * getCleverTapInstance fills. Until that has been called, onEvent and onUserAttribute just log and
 * send nothing. Events are pushed from an IO coroutine with the key platform set to Android, while
 * profile updates run on the calling thread. Exceptions in either path are caught and logged, so a
 * failure never propagates back to EventManager.
 */
package cyvodor.mobile.`in`.eventanalytic.eventsubscriber

import android.text.TextUtils
import com.clevertap.android.sdk.CleverTapAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cyvodor.mobile.`in`.PlayBoxApp
import cyvodor.mobile.`in`.eventanalytic.event.ISubscriber
import cyvodor.mobile.`in`.eventanalytic.eventreporter.CommonEvent
import cyvodor.mobile.`in`.eventanalytic.eventreporter.UserAttributeEvent
import cyvodor.mobile.`in`.utils.Logger

class CleverTapSubscriber : ISubscriber {

    /**
     * Stays null until getCleverTapInstance succeeds. Both send paths read it and skip sending
     * while it is null.
     */
    private var cleverTapInstance: CleverTapAPI? = null

    override fun onEvent(iEvent: CommonEvent) {
        CoroutineScope(Dispatchers.IO).launch {
            val eventName = iEvent.eventName
            val params = iEvent.params

            try {
                // CleverTap need remove null value param
                val evenUpdate: HashMap<String, Any?> = HashMap()
                // Builds a filtered copy. For example, {a=1, b=null} becomes {a=1}, and then
                // platform is added.
                params.keys.forEach {
                    if (params[it] != null && !TextUtils.isEmpty(params[it].toString())) {
                        evenUpdate.put(it, params[it])
                    }
                }
                // Added after filtering, so it overwrites any platform key the caller supplied.
                evenUpdate.put("platform", "Android")
                cleverTapInstance?.let { analytics ->
                    Logger.logWithTag(
                        "CleverTapLog",
                        "cleverTapSetUp pushEvent called cleverTapDefaultInstance:" + (if (cleverTapInstance == null) true else false) + ""
                            + " eventName:" + eventName + " evenUpdate:" + evenUpdate + ""
                    )
                    cleverTapInstance?.pushEvent(eventName, evenUpdate)
                } ?: run {
                    Logger.logWithTag(
                        "CleverTapLog",
                        "cleverTapSetUp error cleverTapDefaultInstance:" + (if (cleverTapInstance == null) true else false) + ""
                            + " eventName:" + eventName + " evenUpdate:" + evenUpdate + ""
                    )
                }

            } catch (e: Exception) {
                // Any exception from filtering or pushEvent is swallowed here, so the coroutine
                // ends quietly.
                e.printStackTrace()
                Logger.logWithTag(
                    "CleverTapLog",
                    "cleverTapSetUp error 2:" + e + " eventName:" + eventName
                )
            }
        }
    }

    override fun onUserAttribute( iEvent: UserAttributeEvent) {
        try {
            // Captured once for the null check below.
            val cleverTapDefaultInstance = cleverTapInstance
            val userAttributeEvent: HashMap<String, Any?> = iEvent.attributes
            if (cleverTapDefaultInstance != null) {
                // CleverTap need remove null value param
                val evenUpdate: HashMap<String, Any?> = HashMap()
                Logger.logWithTag(
                    "CleverTapLog",
                    "cleverTapSetUp sendUserAttribute cleverTapDefaultInstance:" + (if (cleverTapInstance == null) true else false) + ""
                        + " userAttributeEvent:" + userAttributeEvent + ""
                )

                // Uses the same filtering as onEvent, but no platform key is added before
                // pushProfile.
                userAttributeEvent.keys.forEach {
                    if (userAttributeEvent[it] != null && !TextUtils.isEmpty(
                            userAttributeEvent[it].toString()
                        )
                    ) {
                        evenUpdate.put(it, userAttributeEvent[it])
                    }
                }
                cleverTapInstance?.pushProfile(evenUpdate)
            } else {
                Logger.logWithTag(
                    "CleverTapLog",
                    "cleverTapSetUp error sendUserAttribute cleverTapDefaultInstance:" + (if (cleverTapDefaultInstance == null) true else false) + ""
                        + " userAttributeEvent:" + userAttributeEvent + ""
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCleverTapInstance(): CleverTapAPI? {
        // Fetches CleverTap's default instance with the application context only when none is
        // held, so later calls reuse it. If the SDK returns null, the next call tries again.
        cleverTapInstance
            ?: run {
                cleverTapInstance =
                    CleverTapAPI.getDefaultInstance(PlayBoxApp.getInstance().applicationContext)
            }
        Logger.logWithTag(
            "CleverTapLog",
            "getCleverTapInstance 1 " + (cleverTapInstance?.let { false } ?: true)
        )
        return cleverTapInstance

    }
}
