/*
 * Declares one callback, onDownloadError, which receives the failure as an Exception.
 */
package com.melsania.media3.common.downloads

interface DownloadEventListenerLike {
    fun onDownloadError(error: Exception)
}
