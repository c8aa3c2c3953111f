/*
 * A coroutine context element whose handling of an uncaught exception is only to log it through
 * logError.
 */
package com.melsania.configlib.impl.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class DefaultCoroutineExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context is ignored and no tag is passed, and an exception without a message logs
        // fixed fallback text.
        logError(null, exception.message ?: "exception found in the coroutine job")
    }
}
