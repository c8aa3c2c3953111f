package com.norbelor.media.internal.obf.media

import android.net.Uri

/** A stream: its URL, its DRM licence URL and the playback tags it was chosen with. */
data class StreamSource(val uri: Uri, val licenseUrl: String, val playbackTags: String)
