package com.norbelor.media.internal.obf.downloads

import android.content.Context
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.Cache
import com.melsania.android.downloads.DownloadTracker
import com.melsania.media3.common.downloads.DownloadEngine
import com.melsania.media3.common.downloads.DownloadEventListenerLike
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics
import dagger.Lazy

/** The download engine over the ExoPlayer 2 downloads (DownloadsSelectionModule, useMedia3ForVod off). */
class ExoDownloadEngineAdapter(private val appContext: Context, private val tracker: DownloadTracker) : DownloadEngine {
    lateinit var downloadCache: Cache

    lateinit var analytics: Lazy<DownloadAnalytics>

    /** The listener hears of each download that ends failed, with its error. */
    override fun addDownloadEventListener(listener: DownloadEventListenerLike) {
        tracker.downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                if (finalException != null) {
                    listener.onDownloadError(finalException)
                }
            }
        })
    }
}
