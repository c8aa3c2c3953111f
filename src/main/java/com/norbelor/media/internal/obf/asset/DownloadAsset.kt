package com.norbelor.media.internal.obf.asset

/** The asset of the download that ExoDownloadServiceCore last showed a notification for. */
class DownloadAsset(val id: String)
