package com.norbelor.media.internal.obf.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The media3 downloads' settings, kept in the "download_preferences" shared preferences. The
 * prefetch bitrates and languages are stored as comma-separated lists; none is stored by default.
 */
class DownloadSharedPreferences(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("download_preferences", Context.MODE_PRIVATE)

    fun retrievePrefetchBitrates(): List<Int> =
        preferences.getString(PREFETCH_BITRATES, "").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }

    fun retrievePrefetchLanguages(): Set<String> =
        preferences.getString(PREFETCH_LANGUAGES, "").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()

    companion object {
        const val PREFETCH_BITRATES = "prefetch_bitrates"
        const val PREFETCH_LANGUAGES = "prefetch_languages"
    }
}
