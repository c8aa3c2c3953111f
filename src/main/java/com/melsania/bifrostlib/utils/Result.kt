/*
 * Holds either data or an ApiError. onSuccess and onFailure run their callback only for the
 * matching case and return the same instance, so they can be chained. fold runs exactly one of its
 * two callbacks.
 */
package com.melsania.bifrostlib.utils

import androidx.annotation.VisibleForTesting

sealed class Result<out A> {
    data class Success<out A>(val data: A) : Result<A>()

    data class Failure<out A>(val exception: AnalyticsException.ApiError) : Result<A>()

    fun onSuccess(onSuccess: (A) -> Unit): Result<A> {
        if (this is Success) onSuccess(this.data)
        return this
    }

    fun onFailure(onFailure: (AnalyticsException.ApiError) -> Unit): Result<A> {
        if (this is Failure) onFailure(this.exception)
        return this
    }

    fun fold(
        onSuccess: (A) -> Unit,
        onFailure: (AnalyticsException.ApiError) -> Unit
    ) {
        // Each cast matches the subclass that the property just tested for.
        if (this.isSuccess) {
            onSuccess((this as Success<A>).data)
        } else if (this.isFailure) {
            onFailure((this as Failure<A>).exception)
        }
    }

    @VisibleForTesting
    val isSuccess: Boolean
        get() = this is Success

    @VisibleForTesting
    val isFailure: Boolean
        get() = this is Failure
}
