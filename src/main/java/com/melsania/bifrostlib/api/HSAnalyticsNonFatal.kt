/*
 * Callback contract for receiving non-fatal analytics exceptions.
 */
package com.melsania.bifrostlib.api

interface HSAnalyticsNonFatal {
    fun log(exception: HSAnalyticsException)
}
