package com.melsania.bifrostlib.utils

/**
 * Contract for objects that release their resources when dispose is called.
 */
interface Disposable {
    fun dispose()
}
