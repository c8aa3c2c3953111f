package com.norbelor.media.internal.obf.media

/** The content of a media item: channel, content id, live or not, and times. */
data class ContentAsset(
    val channel: String,
    val contentId: String,
    val live: Boolean,
    val cdnTime: Long,
    val lastAccess: Long,
    val epgId: Int,
)
