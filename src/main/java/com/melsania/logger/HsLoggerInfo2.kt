/*
 * A deferred info log entry whose message lambda runs only when applied to a Timber tree.
 */
package com.melsania.logger

import timber.log.Timber

internal class HsLoggerInfo2(
    private val message: () -> String,
    private vararg val args: Any?
) : (Timber.Tree) -> Unit {
    override fun invoke(tree: Timber.Tree) {
        return tree.i(message(), *args)
    }
}
