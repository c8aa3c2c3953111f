package com.melsania.android.downloads

/** The ExoPlayer 2 downloads' config (DownloadsModule's binding); its callers read no settings. */
interface DownloadConfig
