/*
 * Lazily creates one instance with double-checked locking; only the first call's argument is used,
 * and later arguments are ignored.
 */
package com.melsania.bifrostlib.utils

import androidx.annotation.GuardedBy

open class Singleton<T, X>(private val constructor: (X) -> T) {
    @GuardedBy("this")
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: X): T {
        return instance ?: synchronized(this) {
            instance ?: constructor(arg).also { instance = it }
        }
    }
}
