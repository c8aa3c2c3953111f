/*
 * Declares DownloaderListener, an interface with no members to implement.
 */
package com.melsania.android.media.prefetcher

interface DownloaderListener
