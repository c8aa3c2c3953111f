package com.norbelor.media.internal.obf.files

import java.io.File

/** File helpers of the downloads. */
object FileUtils {
    /** Makes the directory and its parents where they are missing. */
    fun prepareDirectories(directory: File) {
        directory.mkdirs()
    }
}
