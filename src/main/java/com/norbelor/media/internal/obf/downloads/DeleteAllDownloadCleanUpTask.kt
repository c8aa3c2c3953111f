package com.norbelor.media.internal.obf.downloads

/** The clean-up of all downloads, whose step DeleteAllCleanUp is. */
class DeleteAllDownloadCleanUpTask
