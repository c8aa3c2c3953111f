package com.norbelor.media.internal.obf.downloads

import com.melsania.android.downloads.DownloadConfig
import com.norbelor.media.internal.obf.legacyprefs.LegacyDownloadSharedPreferences

/** The ExoPlayer 2 download config, over the legacy download preferences. */
class LegacyDownloadConfig(val downloadSharedPreferences: LegacyDownloadSharedPreferences) : DownloadConfig
