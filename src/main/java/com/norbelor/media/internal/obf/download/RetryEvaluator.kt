package com.norbelor.media.internal.obf.download

import com.melsania.android.downloads.DownloadConfig

/** Weighs a failed ExoPlayer 2 download's retry against the download config; DownloadErrorDelegate holds it. */
class RetryEvaluator(val config: DownloadConfig)
