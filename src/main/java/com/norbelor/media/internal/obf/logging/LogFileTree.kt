package com.norbelor.media.internal.obf.logging

import com.norbelor.media.internal.obf.tree.FileLogTree
import timber.log.Timber

/** A Timber tree that writes what is logged to files. */
abstract class LogFileTree : Timber.Tree(), FileLogTree
