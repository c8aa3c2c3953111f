/*
 * Declares no members, so implementers need provide no methods.
 */
package com.melsania.android.media3.media.prefetcher

interface DownloaderListener {

}
