package com.norbelor.media.internal.obf.downloads

import com.melsania.android.media3.downloads.DownloadConfig

/** Weighs a failed download's retry against the download config; DownloadErrorDelegate holds it. */
class RetryEvaluator(val config: DownloadConfig)
