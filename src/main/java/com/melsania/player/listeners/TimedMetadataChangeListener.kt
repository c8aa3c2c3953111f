package com.melsania.player.listeners

import com.norbelor.media.internal.obf.playback.TimedMetadata
import com.norbelor.media.internal.obf.metadata.AdMimeType
import com.norbelor.media.internal.obf.metadata.AdMimeTypeGroup

/**
 * Four timed-metadata callbacks. Only onTimedMetadataEvent passes a String position, together with
 * its type name and a Long timestamp.
 */
interface TimedMetadataChangeListener {

    /**
     * Triggered when timed metadata is available
     */
    fun onTimedMetadata(trackGroup: TimedMetadata)

    /**
     * to take action on mimeType change or update
     */
    fun onTimedMetadataChanged(
        metadata: AdMimeTypeGroup,
        metadataPosition: AdMimeType
    )

    /**
     * to take action on mimeType received
     */
    fun onTimedMetadataReceived(metadataPosition: AdMimeType)

    /**
     * to take action on mimeType change or update
     */
    fun onTimedMetadataEvent(
        metaDataType: String,
        timestamp: Long,
        mimeType: AdMimeType,
        metadataPosition: String
    )
}
