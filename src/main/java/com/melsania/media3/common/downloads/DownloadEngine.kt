/*
 * Declares registration of a listener whose only callback reports download errors.
 */
package com.melsania.media3.common.downloads

interface DownloadEngine {
    fun addDownloadEventListener(listener: DownloadEventListenerLike)
}
