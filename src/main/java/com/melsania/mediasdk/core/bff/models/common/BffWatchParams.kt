/*
 * Holds watch-page navigation parameters; every field has a default, so callers name only what
 * differs, with playbackSpeed defaulting to 1 and refreshSpace to an empty list.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffWatchParams(
    val loadingImage: BffImage? = null,
    val isFullscreenByDefault: Boolean = true,
    val refreshSpace: List<BffWatchSpaceType> = emptyList(),
    val checkForAutoDownload: Boolean = false,
   val source: WatchPageSource = WatchPageSource.UNKNOWN,
   val openMode: WatchPageOpenMode = WatchPageOpenMode.NORMAL,
   val playbackSpeed: Float = 1F,
   val playerControlsLock: Boolean = false,
   val videoInitiationSource: Int? = null,
   val videoInitiationType: Int? = null,
   val previousPageOrientation: Int? = null
): BffPageNavigationParams
