/*
 * Requires each track to report its size in bytes and a duration, both as Long.
 */
package com.melsania.android.media3.downloads.models

import androidx.media3.common.util.UnstableApi

@UnstableApi
interface Track {
    fun getSizeBytes(): Long

    fun getDuration(): Long
}
