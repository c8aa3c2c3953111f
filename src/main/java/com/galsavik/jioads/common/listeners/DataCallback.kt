/*
 * Single callback delivering an untyped, possibly null result.
 */
package com.galsavik.jioads.common.listeners

interface DataCallback {
    fun onData(data: Any?)
}
