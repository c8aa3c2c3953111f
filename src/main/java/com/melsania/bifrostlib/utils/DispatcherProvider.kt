package com.melsania.bifrostlib.utils

import kotlinx.coroutines.Dispatchers
import kotlin.jvm.JvmStatic

/**
 * Keeps dispatcher choice in one place; singleIOThread lets the IO pool run only one task at a
 * time, so work sent there runs serially.
 */
object DispatcherProvider {
    @JvmStatic
    fun default() = Dispatchers.Default

    @JvmStatic
    fun io() = Dispatchers.IO

    @JvmStatic
    fun singleIOThread() = Dispatchers.IO.limitedParallelism(1)
}
