/*
 * Qualifier selecting the EventQueue StorageModule builds with the heartbeat storage name.
 */
package com.melsania.bifrostlib.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class HeartbeatEventQueue
