package com.melsania.configlib.impl.utils

import okhttp3.ResponseBody

/** The outcome of a remote-config call: its body, or the error body that came instead. */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()

    class Error(errorBody: ResponseBody?) : Result<Nothing>() {
        val error: ResponseBody? = errorBody
    }
}
