/*
 * Holds either success data or fallback data. onSuccess and onFallback each run their callback
 * only for the matching case and return the same instance, so they can be chained. fold runs
 * exactly one of its two handlers.
 */
package com.melsania.bifrostlib.utils

import androidx.annotation.VisibleForTesting

internal sealed class PreciseResult<out A, out B> {

    internal data class Success<out A, out B>(val successData: A) : PreciseResult<A, B>()

    internal data class Fallback<out A, out B>(val fallbackData: B) : PreciseResult<A, B>()

    fun onSuccess(onSuccess: (A) -> Unit): PreciseResult<A, B> {
        if (this is Success) {
            onSuccess(successData)
        }
        return this
    }

    fun onFallback(onFallback: (B) -> Unit): PreciseResult<A, B> {
        if (this is Fallback) {
            onFallback(fallbackData)
        }
        return this
    }

    /**
     * Each branch also checks with is so that successData and fallbackData can be read through a
     * smart cast.
     */
    fun fold(onSuccess: (A) -> Unit, onFallback: (B) -> Unit) {
        if (isSuccess) {
            if (this is Success) onSuccess(successData)
        } else if (isFallback) {
            if (this is Fallback) onFallback(fallbackData)
        }
    }

    @VisibleForTesting
    val isSuccess: Boolean
        get() = this is Success

    @VisibleForTesting
    val isFallback: Boolean
        get() = this is Fallback
}
