/*
 * Single no-argument callback signalling that a task has finished.
 */
package com.galsavik.jioads.common.listeners

internal interface TaskCallback {
    fun onTaskComplete()
}
