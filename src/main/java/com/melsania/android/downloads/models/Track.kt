package com.melsania.android.downloads.models

/**
 * Interface for generic track.
 */
interface Track {
    /**
     * Read-only properties, so implementations may either store or compute them.
     */
    val position: Long

    val duration: Long
}
