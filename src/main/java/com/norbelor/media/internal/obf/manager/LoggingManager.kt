package com.norbelor.media.internal.obf.manager

import com.norbelor.media.internal.obf.tree.FileLogTree

/** Keeps the file log off the files that have been read for a report. */
class LoggingManager(private val fileLogTree: FileLogTree) {
    fun onLogFileRead(fileName: String) {
        fileLogTree.onLogFileRemoved(fileName)
    }
}
