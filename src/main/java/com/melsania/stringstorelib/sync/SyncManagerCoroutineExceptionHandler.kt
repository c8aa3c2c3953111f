/*
 * Gives SyncManager a lazily created SyncExceptionHandler; the single lazy delegate is shared by
 * every receiver.
 */
package com.melsania.stringstorelib.sync

import com.norbelor.media.internal.obf.coroutines.SyncExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler

internal val SyncManager.coroutineExceptionHandler: SyncExceptionHandler by lazy {
    SyncExceptionHandler(CoroutineExceptionHandler.Key)
}
