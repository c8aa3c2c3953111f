/*
 * Sealed wrapper holding either a successful value or the caught Exception.
 */
package com.melsania.networklib

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error<T>(val exception: Exception) : Result<T>()
}
