/*
 * Turns an optional provider into a no-argument function that returns the provider's nullable
 * result each time it is called.
 */
package com.melsania.android.media.prefetcher

import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.core.IndexedLambda
import com.norbelor.media.internal.obf.abr.UpdateFloatQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

private const val TAG = "HsMediaPrefetcher"

class AbrConfigInternalLazy(
    private val abrConfigProviderLambda: IndexedLambda?
) : () -> UpdateFloatQuery? {
    override fun invoke(): UpdateFloatQuery? {
        Logger.info(TAG, "abrConfigInternal lazy init: Accessing...")

        var result: UpdateFloatQuery? = null
        // This blocks the calling thread until the block finishes on the IO dispatcher, so result
        // is always assigned before it is returned.
        runBlocking(Dispatchers.IO) {
            result = try {
                abrConfigProviderLambda?.invoke()
            } catch (ex: Exception) {
                Logger.error(TAG, "abrConfigInternal lazy init: Error invoking abrConfigProviderLambda", ex)
                null
            }
        }

        return result
    }
}
