package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.preload.PreloadAction

/**
 * interface to handle preload actions
 */
interface PreloadActionHandler {
    /**
     * Suspending, so callers must run inside a coroutine or suspend function.
     */
    suspend fun handleAction(preloadAction: PreloadAction)
}
