package com.norbelor.media.internal.obf.error

/** The media3 downloads' error resolver, which DownloadErrorDelegate is given. */
class DownloadErrorResolver
