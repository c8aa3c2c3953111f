package com.norbelor.media.internal.obf.downloads

import com.melsania.android.downloads.listener.DownloadListener
import com.norbelor.media.internal.obf.logging.Logger

/** The ExoPlayer 2 downloads' global listener (mediasdk DownloadsModule): it logs each error. */
class LegacyDownloadListener : DownloadListener {
    override fun onError(exception: Exception) {
        Logger.error("Downloads", "Download error", exception)
    }
}
