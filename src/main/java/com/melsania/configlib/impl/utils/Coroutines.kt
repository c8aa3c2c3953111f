/*
 * A shared handler, keyed like any CoroutineExceptionHandler, that sends uncaught coroutine
 * failures to logError.
 */
package com.melsania.configlib.impl.utils

import kotlinx.coroutines.CoroutineExceptionHandler

internal val defaultCoroutineExceptionHandler: CoroutineExceptionHandler = DefaultCoroutineExceptionHandler(
    CoroutineExceptionHandler
)
