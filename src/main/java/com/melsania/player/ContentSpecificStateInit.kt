/*
 * Loads per-content state on HSPlayer in a fixed order: configure ROI from the content's landscape
 * metadata, request video metadata from metaApi, then fetch thumbnails. All three steps share one
 * try block, so the first failure skips the steps after it. That failure is logged with its stack
 * trace and is not rethrown.
 */
package com.melsania.player

import com.norbelor.media.internal.obf.content.ContentInfo
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.roi.RoiConfigurator

internal suspend fun HSPlayer.loadContentSpecificState(
    contentInfo: ContentInfo,
    metaUrl: String
) {
    Logger.debug("HSPlayer", "$logPrefix Get thumbnail and ROI video metadata response")
    // A failure in ROI configuration also prevents the metadata request and the thumbnail fetch,
    // because they run after it.
    try {
        processVideoMetaData(contentInfo)
        updateRoiStatus(metaUrl)
        loadThumbnails()
    } catch (e: Exception) {
        Logger.error("HSPlayer", "$logPrefix ${e.stackTraceToString()}")
    }
}

private fun HSPlayer.processVideoMetaData(contentInfo: ContentInfo) {
    RoiConfigurator.configure(enableThumbnails, gson, contentInfo.metadata.landscape)
}

private suspend fun HSPlayer.updateRoiStatus(
    metaUrl: String
) {
    metaApi.getVideoMetaDataInfo(true, metaUrl)
    // The logged flag is read from configProvider after the metadata request has finished.
    Logger.info("HSPlayer", "$logPrefix ROI config : ${configProvider.config().isRoiEnabled}")
}

private fun HSPlayer.loadThumbnails() {
    // In offline mode thumbnails are never fetched here, whatever the thumbnail settings are.
    if (configProvider.featureFlags().isOffline) return
    if (!enableThumbnails || configProvider.config().isThumbnailsEnabled) {
        fetchThumbnails()
    }
}
