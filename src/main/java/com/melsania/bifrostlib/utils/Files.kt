package com.melsania.bifrostlib.utils

import java.io.Closeable
import java.io.File

/** Closes this, ignoring a failure to close. */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: Exception) {
    }
}

/** The file of the given name in [directory], making the directory when it is missing. */
internal fun createFile(directory: File, name: String): File {
    if (!directory.exists()) directory.mkdirs()
    return File(directory, name)
}
