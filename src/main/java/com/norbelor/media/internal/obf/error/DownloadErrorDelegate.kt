package com.norbelor.media.internal.obf.error

import androidx.room.RoomDatabase
import java.util.concurrent.CopyOnWriteArraySet

/**
 * What the downloads hand a download error to; each DownloadTracker holds one. Both downloads
 * libraries make it, each with its own listener, config, retry evaluator and database types.
 */
class DownloadErrorDelegate(
    val listeners: CopyOnWriteArraySet<*>,
    val downloadErrorResolver: DownloadErrorResolver,
    val downloadConfig: Any,
    val retryEvaluator: Any,
    val db: RoomDatabase,
)
