package com.norbelor.media.internal.obf.downloads

import com.google.gson.Gson
import com.melsania.android.downloads.DownloadsMigrationHelper

/** The ExoPlayer 2 downloads database's migration helper (mediasdk DownloadsModule). */
class LegacyDownloadsMigrationHelper(val gson: Gson) : DownloadsMigrationHelper
