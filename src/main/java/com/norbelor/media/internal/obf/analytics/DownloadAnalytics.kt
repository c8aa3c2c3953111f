package com.norbelor.media.internal.obf.analytics

import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences

/** The media3 downloads' analytics, over the download preferences; DownloadTracker holds it. */
class DownloadAnalytics(val preferences: DownloadSharedPreferences)
