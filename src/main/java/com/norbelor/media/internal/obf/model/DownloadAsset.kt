package com.norbelor.media.internal.obf.model

/** The asset of the download that the ExoPlayer 2 ExoDownloadServiceCore last showed a notification for. */
class DownloadAsset(val id: String)
