package com.norbelor.media.internal.obf.tree

/** A log tree that writes to files and must move off a file once that file is taken away. */
interface FileLogTree : LogTree {
    fun onLogFileRemoved(file: String)
}
