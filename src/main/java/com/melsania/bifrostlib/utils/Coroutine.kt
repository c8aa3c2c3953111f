/*
 * Keeps one coroutine scope under a tag in BifrostStore and launches library work in it.
 * getBifrostScope reads the tag and, only when nothing is stored, stores a CloseableCoroutineScope
 * on a SupervisorJob and the default dispatcher, using what setTag returns. bifrostScope launches
 * blocks in that scope with a context that by default logs failures and runs on the IO dispatcher.
 */
package com.melsania.bifrostlib.utils

import com.melsania.bifrostlib.controllers.BifrostStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

private const val JOB_KEY = "com.melsania.bifrostlib.BifrostCoroutineScope.JOB_KEY"

/** The shared scope that the library's work runs in. */
internal val bifrostScope: CoroutineScope
    @JvmName("bifrostScope") get() = getBifrostScope()

/**
 * The passed context replaces the scope's default dispatcher, and the supervisor job keeps one
 * failed launch from cancelling the others.
 */
internal fun bifrostScope(context: CoroutineContext = coroutineContext(), block: suspend CoroutineScope.() -> Unit) =
    getBifrostScope().launch(context, block = block)

internal fun coroutineContext(
    exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only the throwable's message is passed on, not its stack trace.
            log(AnalyticsException.Unknown(error = Error.COROUTINE, message = exception.message))
        }
    },
    dispatcher: CoroutineDispatcher = DispatcherProvider.io()
) = exceptionHandler + dispatcher

@Suppress("DEPRECATION")
internal fun getBifrostScope(): CoroutineScope = BifrostStore.get().getTag(JOB_KEY) ?: BifrostStore.get().setTag(
    JOB_KEY,
    CloseableCoroutineScope(SupervisorJob() + DispatcherProvider.default())
)
