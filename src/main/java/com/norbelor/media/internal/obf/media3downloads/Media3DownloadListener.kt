package com.norbelor.media.internal.obf.media3downloads

import com.melsania.android.media3.downloads.listener.DownloadListener

/** The media3 downloads' global listener (DownloadsMedia3Module); DownloadListener declares no callbacks. */
class Media3DownloadListener : DownloadListener
