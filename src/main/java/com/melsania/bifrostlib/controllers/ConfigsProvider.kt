package com.melsania.bifrostlib.controllers

import com.melsania.bifrostlib.api.HSAnalyticsConfigs

@Volatile
private var bifrostConfigsValue: HSAnalyticsConfigs = HSAnalyticsConfigs.default()

private val lock: Any by lazy { Any() }

internal fun getBifrostConfigs(): HSAnalyticsConfigs = bifrostConfigsValue

/**
 * Thread safe set [HSAnalyticsConfigs]
 *
 * @param configs the [HSAnalyticsConfigs] to be set
 */
internal fun setBifrostConfigs(configs: HSAnalyticsConfigs?) {
  // Locking keeps the read-update-write atomic so concurrent setters don't drop each other's
  // updates.
  synchronized(lock) {
    bifrostConfigsValue = getBifrostConfigs().update(configs)
  }
}

/** The current [HSAnalyticsConfigs], as the library reads them. */
internal val bifrostConfigs: HSAnalyticsConfigs
  @JvmName("bifrostConfigs") get() = getBifrostConfigs()
