/*
 * Scope with two teardown levels: close cancels the whole context, while dispose cancels only the
 * Job's current children, so the scope stays usable.
 */
package com.melsania.bifrostlib.utils

import java.io.Closeable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

internal class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : Closeable, CoroutineScope, Disposable {
    override fun close() {
        coroutineContext.cancel()
    }

    override fun dispose() {
        // Does nothing when the context holds no Job.
        coroutineContext[Job]?.children?.forEach { it.cancel() }
    }
}
