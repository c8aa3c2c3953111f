/*
 * Contract for a cancellable ticker whose ticks are published on tickFlow. Its companion factory
 * returns a new ScheduledExecutorImpl on each call.
 */
package com.melsania.bifrostlib.components

import kotlinx.coroutines.flow.SharedFlow

internal interface ScheduledExecutor {

    val tickFlow: SharedFlow<Long>

    fun schedule(initialDelay: Long = 0, period: () -> Long)

    fun cancel()

    fun isEnabled(): Boolean

    companion object {
        fun get(): ScheduledExecutor {
            return ScheduledExecutorImpl()
        }
    }
}
