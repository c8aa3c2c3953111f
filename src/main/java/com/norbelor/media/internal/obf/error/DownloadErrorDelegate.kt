package com.norbelor.media.internal.obf.error

import com.melsania.android.media3.downloads.DownloadConfig
import com.melsania.android.media3.downloads.listener.DownloadListener
import com.norbelor.media.internal.obf.database.DownloadsDatabase
import com.norbelor.media.internal.obf.downloads.RetryEvaluator
import java.util.concurrent.CopyOnWriteArraySet

/** What the media3 downloads hand a download error to; DownloadTracker holds it. */
class DownloadErrorDelegate(
    val listeners: CopyOnWriteArraySet<DownloadListener>,
    val downloadErrorResolver: DownloadErrorResolver,
    val downloadConfig: DownloadConfig,
    val retryEvaluator: RetryEvaluator,
    val db: DownloadsDatabase,
)
