package com.norbelor.media.internal.obf.coroutines

import com.norbelor.media.internal.obf.logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs a failed string-store sync instead of letting it crash the app. */
class SyncExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error("String-Store", "sync failed, message = ${exception.message}")
    }
}
