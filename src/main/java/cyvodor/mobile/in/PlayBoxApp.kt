/*
 * Sets up the process-wide application object. On creation it publishes itself as a static
 * instance, registers for process lifecycle events, initializes Firebase, requests a messaging
 * token to store in preferences, and adds a CleverTap subscriber to the event manager. After that,
 * isForeground follows the process's start and stop events.
 */
package cyvodor.mobile.`in`

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import cyvodor.mobile.`in`.eventanalytic.event.EventManager
import cyvodor.mobile.`in`.eventanalytic.eventsubscriber.CleverTapSubscriber
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class PlayBoxApp : Application(), LifecycleObserver {
    private val preference = SharedPreferencesHelper()
    var isForeground = false
    override fun onCreate() {
        super.onCreate()
        // Assigned first so that getInstance works for anything started afterwards; calling
        // getInstance before onCreate throws, because instance is lateinit.
        instance = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        FirebaseApp.initializeApp(this)
        generateFCMToken()
        EventManager.getInstance().subscribers.add(CleverTapSubscriber().apply { getCleverTapInstance() })
    }

    private fun generateFCMToken() {
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // On failure nothing is saved, and the request is not retried here.
                    return@OnCompleteListener
                } else {
                    val fcm = task.result
                    preference.saveFCM(fcm)
                }
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnteredForeground() {
        isForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnteredBackground() {
        isForeground = false
    }

    companion object {
        private lateinit var instance: PlayBoxApp

        fun getInstance(): PlayBoxApp = instance
    }
}
