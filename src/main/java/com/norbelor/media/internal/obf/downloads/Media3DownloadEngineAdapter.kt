package com.norbelor.media.internal.obf.downloads

import android.content.Context
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import com.melsania.android.media3.downloads.DownloadTracker
import com.melsania.media3.common.downloads.DownloadEngine
import com.melsania.media3.common.downloads.DownloadEventListenerLike
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics
import dagger.Lazy

/** The download engine over the media3 downloads (DownloadsSelectionModule, useMedia3ForVod on). */
class Media3DownloadEngineAdapter(private val appContext: Context, private val tracker: DownloadTracker) : DownloadEngine {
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
