package com.norbelor.media.internal.obf.events

import com.melsania.media3.common.downloads.DownloadEventListenerLike
import com.norbelor.media.internal.obf.logging.Logger

/** The download engine's global listener (DownloadsMedia3Module): it logs each download error. */
class DownloadErrorLogger : DownloadEventListenerLike {
    override fun onDownloadError(error: Exception) {
        Logger.error("DownloadEngine", "Download error", error)
    }
}
