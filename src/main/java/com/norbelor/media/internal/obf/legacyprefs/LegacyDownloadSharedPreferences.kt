package com.norbelor.media.internal.obf.legacyprefs

import android.content.Context

/** The ExoPlayer 2 downloads' settings (mediasdk DownloadsModule), in the "download_preferences" shared preferences. */
class LegacyDownloadSharedPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("download_preferences", Context.MODE_PRIVATE)

    /** The stored flag; false when it was never stored. */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)
}
