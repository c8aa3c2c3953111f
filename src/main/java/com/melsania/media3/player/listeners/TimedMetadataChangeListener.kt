/*
 * Receives timed metadata: an ad mime type on its own or with its metadata source, a named event
 * with a numeric value and a type string, or a MetadataEntry.
 */
package com.melsania.media3.player.listeners

import com.norbelor.media.internal.obf.entry.MetadataEntry
import com.norbelor.media.internal.obf.metadata.AdMimeType
import com.norbelor.media.internal.obf.metadata.MetadataSource

interface TimedMetadataChangeListener {
    fun onTimedMetadata(adType: AdMimeType)
    fun onTimedMetadataWithType(metadataSource: MetadataSource, adType: AdMimeType)
    fun onMetadataEvent(eventName: String, value: Long, adType: AdMimeType, type: String)
    fun onMetadataEntry(eventName: MetadataEntry)
}
