package com.melsania.bifrostlib.controllers

import com.melsania.bifrostlib.api.AppTraits
import com.melsania.bifrostlib.api.DeviceTraits
import com.melsania.bifrostlib.api.MediaSdkTraits
import com.melsania.bifrostlib.api.SessionTraits
import com.melsania.bifrostlib.api.Traits
import com.melsania.bifrostlib.api.UserTraits
import com.melsania.bifrostlib.data.AnalyticsTraits
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Volatile so getBifrostState sees the latest value without taking the lock.
 */
@Volatile
private var bifrostStateValue: AnalyticsTraits = AnalyticsTraits.default()

private val lock: Any by lazy { Any() }

/**
 * Treated as online until setNetworkState reports otherwise.
 */
private val networkState = AtomicBoolean(true)

/**
 * Get the current global [AnalyticsTraits] state of the app
 */
internal fun getBifrostState(): AnalyticsTraits = bifrostStateValue

/**
 * Is the network available
 */
internal fun isNetworkAvailable(): Boolean = networkState.get()

/**
 * Thread safe update the current [AnalyticsTraits]
 */
internal fun setBifrostState(traits: Traits) {
  setBifrostState(
    traits.userTraits,
    traits.deviceTraits,
    traits.appTraits,
    traits.sessionTraits,
    traits.mediaSdkTraits
  )
}

/**
 * Thread safe set the network state in the app
 */
internal fun setNetworkState(isOnline: Boolean) = networkState.set(isOnline)

/**
 * Thread safe update the current [AnalyticsTraits]
 */
internal fun setBifrostState(
  userTraits: UserTraits? = null,
  deviceTraits: DeviceTraits? = null,
  appTraits: AppTraits? = null,
  sessionTraits: SessionTraits? = null,
  mediaSdkTraits: MediaSdkTraits? = null
) {
  // Locking keeps the read-update-write atomic so concurrent callers don't lose each other's trait
  // changes.
  synchronized(lock) {
    bifrostStateValue = getBifrostState().update(
      userTraits,
      deviceTraits,
      appTraits,
      sessionTraits,
      mediaSdkTraits
    )
  }
}

/** The current [AnalyticsTraits] state, as the library reads it. */
internal val bifrostState: AnalyticsTraits
  @JvmName("bifrostState") get() = getBifrostState()
