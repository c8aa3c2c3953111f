package com.melsania.android.downloads.listener

/**
 * Listener to expose download events to clients
 */
interface DownloadListener {
    /**
     * Called with the exception when a download operation fails.
     */
    fun onError(exception: Exception)
}
