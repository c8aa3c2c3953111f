package com.norbelor.media.internal.obf.util

import android.content.Context
import java.io.File
import java.util.Locale

/** Sizes of the player's disk cache. */
object FileSizeUtils {
    /** The desired size, but at most half the free space where the cache lives. */
    fun limitSize(context: Context, desiredBytes: Long): Long {
        val free = (context.externalCacheDir ?: context.cacheDir).usableSpace
        return if (free > 0) minOf(desiredBytes, free / 2) else desiredBytes
    }

    fun formatSize(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble()
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return String.format(Locale.ROOT, "%.1f %s", size, units[unit])
    }

    /** The bytes of all files under the directory. */
    fun directorySize(directory: File): Long =
        directory.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}

fun getCacheSizeLimit(context: Context, desiredBytes: Long): Long = FileSizeUtils.limitSize(context, desiredBytes)

fun Long.formatAsSize(): String = FileSizeUtils.formatSize(this)

fun File.getDirSize(): Long = FileSizeUtils.directorySize(this)
