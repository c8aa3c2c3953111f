package com.norbelor.media.internal.obf.downloads

import com.melsania.media3.common.downloads.DownloadServiceDescriptor

/** The download service descriptor that DownloadsSelectionModule picks for the Exo downloads. */
class ExoDownloadServiceDescriptorImpl : DownloadServiceDescriptor
